/*
 * Wraps a JSON reply made of a status code, a message and a list of CompanyModel entries under
 * data, each filled by Gson through its serialized name.
 */
package com.norvedor.model.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<CompanyModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<CompanyModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<CompanyModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
