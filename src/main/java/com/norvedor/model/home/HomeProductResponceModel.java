/*
 * Wraps a paged JSON reply: a status code, a message, the total page count and one page of
 * HomeProductModel entries under data.
 */
package com.norvedor.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeProductResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as Integer, so a missing total_page reads as null, and unboxing it as a page-loop
     * bound would throw NullPointerException.
     */
    @SerializedName("total_page")
    @Expose
    private Integer totalPage;
    /**
     * Stays null until Gson finds a data key, so an empty page and a missing list look different
     * to callers.
     */
    @SerializedName("data")
    @Expose
    private List<HomeProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<HomeProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<HomeProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
