/*
 * Maps one entry of a ProductModel's related_product list, filled by Gson from the serialized
 * names and read through pass-through accessors. It carries much the same product and location
 * fields as ProductListModel, but it lacks final_score, reg_area, pfilter_value, package_id and
 * additional_product. It also uses a reg_id key where ProductListModel has register_id. All fields
 * are Strings that stay null when their keys are missing.
 */
package com.norvedor.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike CompanyProductModel, this class is not Serializable. It defines no equals or hashCode, so
 * duplicate entries in the list are compared by identity.
 */
public class RelatedProductModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_alias")
    @Expose
    private String productAlias;
    @SerializedName("images_path")
    @Expose
    private String imagesPath;
    /**
     * Only _125 and _250 image strings exist here; there is no _500 field.
     */
    @SerializedName("product_images_125")
    @Expose
    private String productImages125;
    @SerializedName("product_images_250")
    @Expose
    private String productImages250;
    /**
     * Prices are text, and for example "80" versus "100" compares correctly only after parsing,
     * since as strings "80" sorts after "100". Handle null as well.
     */
    @SerializedName("sell_price")
    @Expose
    private String sellPrice;
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    @SerializedName("supplier_tag")
    @Expose
    private String supplierTag;
    /**
     * city_name and state_name are separate strings, and nothing here joins them.
     */
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("reg_company")
    @Expose
    private String regCompany;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    /**
     * supplier_stamp and supplier_tag are passed through as received, with no check of their
     * values.
     */
    @SerializedName("supplier_stamp")
    @Expose
    private String supplierStamp;
    /**
     * The key is reg_id, not register_id, so a JSON reply that uses register_id for these entries
     * would leave regId null.
     */
    @SerializedName("reg_id")
    @Expose
    private String regId;
    @SerializedName("reg_alias")
    @Expose
    private String regAlias;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public String getProductImages125() {
        return productImages125;
    }

    public String getProductImages250() {
        return productImages250;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getSupplierTag() {
        return supplierTag;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegCompany() {
        return regCompany;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSupplierStamp() {
        return supplierStamp;
    }

    public String getRegId() {
        return regId;
    }

    public String getRegAlias() {
        return regAlias;
    }

    /**
     * Setters store values unchanged, null included, with no validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    public void setProductImages125(String productImages125) {
        this.productImages125 = productImages125;
    }

    public void setProductImages250(String productImages250) {
        this.productImages250 = productImages250;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setSupplierTag(String supplierTag) {
        this.supplierTag = supplierTag;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRegCompany(String regCompany) {
        this.regCompany = regCompany;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setSupplierStamp(String supplierStamp) {
        this.supplierStamp = supplierStamp;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setRegAlias(String regAlias) {
        this.regAlias = regAlias;
    }
}
