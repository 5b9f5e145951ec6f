/*
 * Maps one row of a product listing reply, filled by Gson from the keys in its @SerializedName
 * annotations and read back through pass-through accessors. Beside the product's own name, alias,
 * images, prices and unit, it carries reg_company, reg_alias, register_id, city, state and
 * reg_area fields, plus tag, stamp, score and filter values. ProductListResponceModel holds a list
 * of these under its data key. Every field is a String and stays null when its key is missing.
 */
package com.norvedor.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_alias")
    @Expose
    private String productAlias;
    /**
     * images_path is kept apart from the image names, and this class never joins them, so any
     * caller building an image address must combine the two itself.
     */
    @SerializedName("images_path")
    @Expose
    private String imagesPath;
    /**
     * This model has _125 and _250 image fields but no _500 one, unlike ProductModel.
     */
    @SerializedName("product_images_125")
    @Expose
    private String productImages125;
    @SerializedName("product_images_250")
    @Expose
    private String productImages250;
    /**
     * Prices are strings as received. Parse them before comparing, and expect null or non-numeric
     * text.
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
    /**
     * final_score is also held as text, so ordering rows by it needs numeric parsing. In string
     * order, "10" sorts before "9".
     */
    @SerializedName("final_score")
    @Expose
    private String finalScore;
    @SerializedName("supplier_tag")
    @Expose
    private String supplierTag;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("reg_company")
    @Expose
    private String regCompany;
    @SerializedName("reg_alias")
    @Expose
    private String regAlias;
    /**
     * reg_area sits beside city_name and state_name as a separate field, and nothing here combines
     * them into one address.
     */
    @SerializedName("reg_area")
    @Expose
    private String regArea;
    @SerializedName("supplier_stamp")
    @Expose
    private String supplierStamp;
    @SerializedName("pfilter_value")
    @Expose
    private String pfilterValue;
    /**
     * The key here is register_id, whereas RelatedProductModel reads a reg_id key instead, so code
     * moving values between the two must map the names.
     */
    @SerializedName("register_id")
    @Expose
    private String registerId;
    @SerializedName("package_id")
    @Expose
    private String packageId;
    /**
     * additional_product is a plain String here, not a nested list, so Gson fails with a syntax
     * error if a JSON array or object appears under this key.
     */
    @SerializedName("additional_product")
    @Expose
    private String additionalProduct;
    @SerializedName("state_name")
    @Expose
    private String stateName;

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

    public String getFinalScore() {
        return finalScore;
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

    public String getRegAlias() {
        return regAlias;
    }

    public String getRegArea() {
        return regArea;
    }

    public String getSupplierStamp() {
        return supplierStamp;
    }

    public String getPfilterValue() {
        return pfilterValue;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getAdditionalProduct() {
        return additionalProduct;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Setters store values unchanged, including null and empty strings; nothing here validates ids
     * or prices.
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

    public void setFinalScore(String finalScore) {
        this.finalScore = finalScore;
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

    public void setRegAlias(String regAlias) {
        this.regAlias = regAlias;
    }

    public void setRegArea(String regArea) {
        this.regArea = regArea;
    }

    public void setSupplierStamp(String supplierStamp) {
        this.supplierStamp = supplierStamp;
    }

    public void setPfilterValue(String pfilterValue) {
        this.pfilterValue = pfilterValue;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setAdditionalProduct(String additionalProduct) {
        this.additionalProduct = additionalProduct;
    }

    /**
     * The class defines no equals or hashCode, so two rows with the same id are still different
     * objects in sets and maps.
     */
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
