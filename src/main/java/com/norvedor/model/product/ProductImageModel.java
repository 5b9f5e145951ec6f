/*
 * Holds one entry of a product's product_images array, giving the _500 and _125 image strings as
 * Gson reads them.
 */
package com.norvedor.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductImageModel implements Serializable {

    /**
     * The fields are public as well as having accessors, so code can write them directly without
     * going through a setter.
     */
    @SerializedName("product_images_500")
    @Expose
    public String productImages500;
    @SerializedName("product_images_125")
    @Expose
    public String productImages125;

    public String getProductImages500() {
        return productImages500;
    }

    public String getProductImages125() {
        return productImages125;
    }

    public void setProductImages500(String productImages500) {
        this.productImages500 = productImages500;
    }

    public void setProductImages125(String productImages125) {
        this.productImages125 = productImages125;
    }
}
