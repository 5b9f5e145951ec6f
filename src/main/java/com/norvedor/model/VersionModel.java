/*
 * Carries one reply decoded by Gson into flat fields: an Integer code and data, a Boolean logout
 * flag and four strings. Unlike the other replies here, data is a single number rather than a
 * list. The accessors only read and write the fields.
 */
package com.norvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionModel
{

    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Gson reads a JSON number or numeric string into this Integer, a fractional value such as 1.5
     * makes decoding fail with JsonSyntaxException, and a missing key leaves null.
     */
    @Expose
    @SerializedName("data")
    private Integer data;
    /**
     * Boxed Boolean has three states, so if (getLogout()) throws NullPointerException when the key
     * was missing. Boolean.TRUE.equals(getLogout()) treats that case as false.
     */
    @Expose
    @SerializedName("logout")
    private Boolean logout;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("video")
    private String video;
    @Expose
    @SerializedName("whatsapp")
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
