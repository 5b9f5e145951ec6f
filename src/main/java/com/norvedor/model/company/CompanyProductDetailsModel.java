/*
 * Holds one product's details as Gson decodes them from a JSON object. Every value, prices and
 * order size included, is kept as a String, and the plain accessors neither convert nor check
 * anything. CompanyProductDetailsResponceModel carries a list of these under its data key.
 */
package com.norvedor.model.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyProductDetailsModel
{

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * This and productImages500 are stored exactly as received from images_path and
     * product_images_500. The class neither joins them nor checks them.
     */
    @Expose
    @SerializedName("images_path")
    private String imagesPath;
    /**
     * Text, not a number. Comparing a requested quantity against it needs Integer.parseInt first,
     * which throws NumberFormatException on non-numeric text and NullPointerException-free
     * NumberFormatException on null input.
     */
    @Expose
    @SerializedName("min_order")
    private String minOrder;
    /**
     * Both prices are strings. A discount needs both parsed: an mrp of "500" and a sell price of
     * "400" give (500 - 400) / 500 = 20 percent. BigDecimal avoids binary rounding on values such
     * as "99.99".
     */
    @Expose
    @SerializedName("mrp_price")
    private String mrpPrice;
    @Expose
    @SerializedName("pfilter_value")
    private String pfilterValue;
    @Expose
    @SerializedName("product_alias")
    private String productAlias;
    /**
     * Free text from product_details. Gson only undoes JSON escapes such as \n, so any markup
     * inside arrives unchanged.
     */
    @Expose
    @SerializedName("product_details")
    private String productDetails;
    @Expose
    @SerializedName("product_images_500")
    private String productImages500;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_unit")
    private String productUnit;
    @Expose
    @SerializedName("sell_price")
    private String sellPrice;

    public String getId()
    {
        return id;
    }

    public String getImagesPath()
    {
        return imagesPath;
    }

    public String getMinOrder()
    {
        return minOrder;
    }

    public String getMrpPrice()
    {
        return mrpPrice;
    }

    public String getPfilterValue()
    {
        return pfilterValue;
    }

    public String getProductAlias()
    {
        return productAlias;
    }

    public String getProductDetails()
    {
        return productDetails;
    }

    public String getProductImages500()
    {
        return productImages500;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getProductUnit()
    {
        return productUnit;
    }

    public String getSellPrice()
    {
        return sellPrice;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImagesPath(String imagesPath)
    {
        this.imagesPath = imagesPath;
    }

    public void setMinOrder(String minOrder)
    {
        this.minOrder = minOrder;
    }

    public void setMrpPrice(String mrpPrice)
    {
        this.mrpPrice = mrpPrice;
    }

    public void setPfilterValue(String pfilterValue)
    {
        this.pfilterValue = pfilterValue;
    }

    public void setProductAlias(String productAlias)
    {
        this.productAlias = productAlias;
    }

    public void setProductDetails(String productDetails)
    {
        this.productDetails = productDetails;
    }

    public void setProductImages500(String productImages500)
    {
        this.productImages500 = productImages500;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit)
    {
        this.productUnit = productUnit;
    }

    public void setSellPrice(String sellPrice)
    {
        this.sellPrice = sellPrice;
    }
}
