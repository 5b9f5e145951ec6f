/*
 * Maps one product entry of a JSON reply through Gson. It has the same nine keys as
 * CompanyProductModel plus a favorite flag, a category and a sub-category, and its accessors pass
 * values through unchanged. Unlike CompanyProductModel it does not implement Serializable, so Java
 * object serialization of an instance throws NotSerializableException as it stands.
 */
package com.norvedor.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds it through the implicit no-argument constructor, so every field starts null before
 * the JSON values are written.
 */
public class HomeProductModel {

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
     * Prices are text as received. Parse them before any arithmetic, and expect null when a key is
     * missing.
     */
    @SerializedName("sell_price")
    @Expose
    private String sellPrice;
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;
    /**
     * This is a boxed Integer, so it is null when the key is absent or the JSON value is null.
     * Unboxing it into an int in that case throws NullPointerException, so compare with equals or
     * check for null first.
     */
    @SerializedName("is_product_favorite")
    @Expose
    private Integer isProductFavorite;
    /**
     * Category and sub-category are plain strings as sent; nothing here links them to any other
     * model.
     */
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("sub_category")
    @Expose
    private String subCategory;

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

    public Integer getIsProductFavorite() {
        return isProductFavorite;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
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

    /**
     * Accepts null, which the getter later returns as is.
     */
    public void setIsProductFavorite(Integer isProductFavorite) {
        this.isProductFavorite = isProductFavorite;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
