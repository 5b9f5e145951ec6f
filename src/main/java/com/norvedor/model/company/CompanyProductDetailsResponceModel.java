package com.norvedor.model.company;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

import java.util.List;

/**
 * Response wrapper for a list of product details with a status code and message.
 */
public class CompanyProductDetailsResponceModel
{

    @a
    @c_2("code")
    private Integer code;
    /**
     * Starts null. A caller reading getData() must handle null separately from an empty list.
     */
    @a
    @c_2("data")
    private List<CompanyProductDetailsModel> data = null;
    @a
    @c_2("message")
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
