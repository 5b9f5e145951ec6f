/*
 * Wraps a product detail reply made of a status code, a message and a list of ProductModel records
 * that Gson reads under data.
 */
package com.norvedor.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when data is absent, so check it before taking an element such as get(0), which
     * also throws on an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<ProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<ProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<ProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
