/*
 * Holds one record of a verification reply as Gson decodes it, with CompantListModel's keys minus
 * company and cperson. Fields are reached only through plain accessors, and nothing is checked.
 */
package com.norvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyModel
{

    @Expose
    @SerializedName("cmobile")
    private String cmobile;
    /**
     * Object-typed: a JSON string arrives as String and a number as Double, so reading it as a
     * date means an instanceof test first, and a missing key leaves null.
     */
    @Expose
    @SerializedName("date")
    private Object date;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("register_id")
    private String registerId;
    @Expose
    @SerializedName("unique_code")
    private String uniqueCode;

    public String getCmobile()
    {
        return cmobile;
    }

    public Object getDate()
    {
        return date;
    }

    public String getId()
    {
        return id;
    }

    public String getRegisterId()
    {
        return registerId;
    }

    public String getUniqueCode()
    {
        return uniqueCode;
    }

    public void setCmobile(String cmobile)
    {
        this.cmobile = cmobile;
    }

    public void setDate(Object date)
    {
        this.date = date;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setRegisterId(String registerId)
    {
        this.registerId = registerId;
    }

    public void setUniqueCode(String uniqueCode)
    {
        this.uniqueCode = uniqueCode;
    }
}
