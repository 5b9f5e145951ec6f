/*
 * Wraps a product-details reply. Gson maps code and message onto an Integer and a String and the
 * data array onto a list of CompanyProductDetailsModel, with plain accessors and no checks.
 */
package com.norvedor.model.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyProductDetailsResponceModel
{

    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * An empty JSON array gives an empty list and a missing key gives null. A caller reading
     * getData().get(0) must rule out both, since get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    @Expose
    @SerializedName("data")
    private List<CompanyProductDetailsModel> data = null;
    @Expose
    @SerializedName("message")
    private String message;

    public Integer getCode()
    {
        return code;
    }

    public List<CompanyProductDetailsModel> getData()
    {
        return data;
    }

    public String getMessage()
    {
        return message;
    }

    public void setCode(Integer code)
    {
        this.code = code;
    }

    public void setData(List<CompanyProductDetailsModel> data)
    {
        this.data = data;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
