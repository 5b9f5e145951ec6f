/*
 * Maps one full product record from JSON through Gson. It holds the product's own fields, reg_ and
 * company profile fields such as annual_turnover and establishment_year, and three lists:
 * ProductImageModel entries, RelatedProductModel entries and FilterList entries.
 * ProductResponceModel holds these records under its data key. Accessors pass values through with
 * no checks or conversion, and all scalar fields are Strings that stay null when their key is
 * absent.
 */
package com.norvedor.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson creates instances through the implicit no-argument constructor, so the field initializers
 * below run first, and any key missing from the JSON keeps its initial value.
 */
public class ProductModel {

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
     * The record has both single _500 and _125 image strings and the product_images list. The
     * single values are read from their own keys and are not derived from the list here.
     */
    @SerializedName("product_images_500")
    @Expose
    private String productImages500;
    @SerializedName("product_images_125")
    @Expose
    private String productImages125;
    /**
     * images_path is separate from the image names, and nothing here combines them.
     */
    @SerializedName("images_path")
    @Expose
    private String imagesPath;
    @SerializedName("product_details")
    @Expose
    private String productDetails;
    /**
     * Prices arrive as strings. For example, a sell_price of "120.50" needs Double.parseDouble or
     * BigDecimal before any comparison with mrp_price, and null or empty text must be handled
     * first.
     */
    @SerializedName("sell_price")
    @Expose
    private String sellPrice;
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;
    @SerializedName("supplier_tag")
    @Expose
    private String supplierTag;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    @SerializedName("product_category")
    @Expose
    private String productCategory;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    /**
     * subcategory_name here differs from the sub_category key that HomeProductModel reads, so the
     * two models do not share field names.
     */
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("subcategory_name")
    @Expose
    private String subcategoryName;
    @SerializedName("register_id")
    @Expose
    private String registerId;
    @SerializedName("reg_alias")
    @Expose
    private String regAlias;
    @SerializedName("reg_company")
    @Expose
    private String regCompany;
    @SerializedName("supplier_stamp")
    @Expose
    private String supplierStamp;
    @SerializedName("pfilter_value")
    @Expose
    private String pfilterValue;
    /**
     * Profile values such as turnover, employee count, establishment year and min_order are all
     * free text, so whoever needs them as numbers must parse them.
     */
    @SerializedName("annual_turnover")
    @Expose
    private String annualTurnover;
    /**
     * bscategory and bstype are kept exactly as received and are not mapped to any enum here.
     */
    @SerializedName("bscategory")
    @Expose
    private String bscategory;
    @SerializedName("bstype")
    @Expose
    private String bstype;
    @SerializedName("company_ownership_type")
    @Expose
    private String companyOwnershipType;
    @SerializedName("min_order")
    @Expose
    private String minOrder;
    @SerializedName("number_of_employee")
    @Expose
    private String numberOfEmployee;
    /**
     * establishment_year is text, so computing an age needs Integer.parseInt, which throws
     * NumberFormatException on blank or non-digit values.
     */
    @SerializedName("establishment_year")
    @Expose
    private String establishmentYear;
    @SerializedName("reg_profile_thumb")
    @Expose
    private String regProfileThumb;
    /**
     * cprofile is held as one String, so any structure inside it is left to callers.
     */
    @SerializedName("cprofile")
    @Expose
    private String cprofile;
    /**
     * Starts as an empty ArrayList, so when product_images is absent, callers can iterate without
     * a null check. A setProductImages(null) call removes that guarantee.
     */
    @SerializedName("product_images")
    @Expose
    private List<ProductImageModel> productImages = new ArrayList<>();
    /**
     * Unlike productImages, this list and filterData start as null and stay null when their keys
     * are absent, so each use must check for null before iterating.
     */
    @SerializedName("related_product")
    @Expose
    private List<RelatedProductModel> relatedProduct = null;
    @SerializedName("filter_data")
    @Expose
    private List<FilterList> filterData = null;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public String getProductImages500() {
        return productImages500;
    }

    public String getProductImages125() {
        return productImages125;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getSupplierTag() {
        return supplierTag;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getRegAlias() {
        return regAlias;
    }

    public String getRegCompany() {
        return regCompany;
    }

    public String getSupplierStamp() {
        return supplierStamp;
    }

    public String getPfilterValue() {
        return pfilterValue;
    }

    public String getAnnualTurnover() {
        return annualTurnover;
    }

    public String getBscategory() {
        return bscategory;
    }

    public String getBstype() {
        return bstype;
    }

    public String getCompanyOwnershipType() {
        return companyOwnershipType;
    }

    public String getMinOrder() {
        return minOrder;
    }

    public String getNumberOfEmployee() {
        return numberOfEmployee;
    }

    public String getEstablishmentYear() {
        return establishmentYear;
    }

    public String getRegProfileThumb() {
        return regProfileThumb;
    }

    public String getCprofile() {
        return cprofile;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this model.
     */
    public List<ProductImageModel> getProductImages() {
        return productImages;
    }

    public List<RelatedProductModel> getRelatedProduct() {
        return relatedProduct;
    }

    public List<FilterList> getFilterData() {
        return filterData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setProductImages500(String productImages500) {
        this.productImages500 = productImages500;
    }

    public void setProductImages125(String productImages125) {
        this.productImages125 = productImages125;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setSupplierTag(String supplierTag) {
        this.supplierTag = supplierTag;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setRegAlias(String regAlias) {
        this.regAlias = regAlias;
    }

    public void setRegCompany(String regCompany) {
        this.regCompany = regCompany;
    }

    public void setSupplierStamp(String supplierStamp) {
        this.supplierStamp = supplierStamp;
    }

    public void setPfilterValue(String pfilterValue) {
        this.pfilterValue = pfilterValue;
    }

    public void setAnnualTurnover(String annualTurnover) {
        this.annualTurnover = annualTurnover;
    }

    public void setBscategory(String bscategory) {
        this.bscategory = bscategory;
    }

    public void setBstype(String bstype) {
        this.bstype = bstype;
    }

    public void setCompanyOwnershipType(String companyOwnershipType) {
        this.companyOwnershipType = companyOwnershipType;
    }

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }

    public void setNumberOfEmployee(String numberOfEmployee) {
        this.numberOfEmployee = numberOfEmployee;
    }

    public void setEstablishmentYear(String establishmentYear) {
        this.establishmentYear = establishmentYear;
    }

    public void setRegProfileThumb(String regProfileThumb) {
        this.regProfileThumb = regProfileThumb;
    }

    public void setCprofile(String cprofile) {
        this.cprofile = cprofile;
    }

    /**
     * Replaces the list reference itself; passing null makes getProductImages return null from
     * then on.
     */
    public void setProductImages(List<ProductImageModel> productImages) {
        this.productImages = productImages;
    }

    /**
     * Stores the given list as is, so later changes to the caller's list show up through
     * getRelatedProduct.
     */
    public void setRelatedProduct(List<RelatedProductModel> relatedProduct) {
        this.relatedProduct = relatedProduct;
    }

    /**
     * The filter data works the same way: the reference is kept rather than copied, and null is
     * accepted.
     */
    public void setFilterData(List<FilterList> filterData) {
        this.filterData = filterData;
    }
}
