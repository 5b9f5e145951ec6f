/*
 * Wraps a product listing reply made of a status code, a message and a list of ProductListModel
 * rows, as Gson reads them by serialized name.
 */
package com.norvedor.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null, not empty, when the reply has no data key, so check it before looping.
     */
    @SerializedName("data")
    @Expose
    private List<ProductListModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<ProductListModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<ProductListModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
