package com.norvedor.model;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

/**
 * Unlike the other response classes, data here is a single Integer, not a list.
 */
public class VersionModel
{

    @a
    @c_2("code")
    private Integer code;
    /**
     * Boxed Integer, so unboxing it to compare against an int throws when it is null.
     */
    @a
    @c_2("data")
    private Integer data;
    /**
     * Boolean wrapper has three states: true, false and null. Using it directly in an if statement
     * throws when it is null.
     */
    @a
    @c_2("logout")
    private Boolean logout;
    @a
    @c_2("message")
    private String message;
    /**
     * Kept as a String, so any formatting such as a leading plus sign or spaces survives.
     */
    @a
    @c_2("number")
    private String number;
    @a
    @c_2("video")
    private String video;
    @a
    @c_2("whatsapp")
    private String whatsapp;

    public Integer getCode()
    {
        return code;
    }

    public Integer getData()
    {
        return data;
    }

    public Boolean getLogout()
    {
        return logout;
    }

    public String getMessage()
    {
        return message;
    }

    public String getNumber()
    {
        return number;
    }

    public String getVideo()
    {
        return video;
    }

    public String getWhatsapp()
    {
        return whatsapp;
    }

    public void setCode(Integer code)
    {
        this.code = code;
    }

    public void setData(Integer data)
    {
        this.data = data;
    }

    public void setLogout(Boolean logout)
    {
        this.logout = logout;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setVideo(String video)
    {
        this.video = video;
    }

    public void setWhatsapp(String whatsapp)
    {
        this.whatsapp = whatsapp;
    }
}
