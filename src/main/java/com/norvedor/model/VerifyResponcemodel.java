/*
 * Wraps a verification reply, where Gson maps code and message onto scalars and the data array
 * onto VerifyModel records, with accessors only.
 */
package com.norvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyResponcemodel
{

    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Null when the reply has no data key. getData returns this same list object, so edits a
     * caller makes to it show up in the model.
     */
    @Expose
    @SerializedName("data")
    private List<VerifyModel> data = null;
    @Expose
    @SerializedName("message")
    private String message;

    public Integer getCode()
    {
        return code;
    }

    public List<VerifyModel> getData()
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

    public void setData(List<VerifyModel> data)
    {
        this.data = data;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
