/*
 * Holds one product entry read from JSON by Gson. Each field is filled from the key named in its
 * @SerializedName annotation, and plain getters and setters pass values through with no checks or
 * conversion. Every field is a String, so prices arrive as text, and any field whose key is
 * missing from the JSON stays null. It implements Serializable, so whole instances can go through
 * Java object serialization, and every field type here, String, is itself serializable.
 */
package com.norvedor.model.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyProductModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_details")
    @Expose
    private String productDetails;
    @SerializedName("product_alias")
    @Expose
    private String productAlias;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    @SerializedName("images_path")
    @Expose
    private String imagesPath;
    @SerializedName("product_images_500")
    @Expose
    private String productImages500;
    /**
     * sell_price and mrp_price are kept as strings, so comparing or summing them needs parsing by
     * the caller, which must also handle null or non-numeric text.
     */
    @SerializedName("sell_price")
    @Expose
    private String sellPrice;
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public String getProductImages500() {
        return productImages500;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    public void setProductImages500(String productImages500) {
        this.productImages500 = productImages500;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }
}
