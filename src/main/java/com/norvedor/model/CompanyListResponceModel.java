/*
 * Wraps a JSON reply whose code, message and data keys Gson maps onto an Integer, a String and a
 * list of CompantListModel entries, with accessors and no logic.
 */
package com.norvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyListResponceModel
{

    /**
     * Boxed, so a reply without a code key leaves null, and comparing getCode() == 200 then throws
     * NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Null when the key is missing, and an empty list for an empty array, so check both before
     * indexing.
     */
    @Expose
    @SerializedName("data")
    private List<CompantListModel> data = null;
    @Expose
    @SerializedName("message")
    private String message;

    public Integer getCode()
    {
        return code;
    }

    public List<CompantListModel> getData()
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

    public void setData(List<CompantListModel> data)
    {
        this.data = data;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
