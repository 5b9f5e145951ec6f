package com.norvedor.model;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

import java.util.List;

/**
 * Response wrapper around a list of VerifyModel entries with a status code and message.
 */
public class VerifyResponcemodel
{

    @a
    @c_2("code")
    private Integer code;
    /**
     * Null until set. An absent list and an empty list are different states, and both need
     * handling.
     */
    @a
    @c_2("data")
    private List<VerifyModel> data = null;
    @a
    @c_2("message")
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
