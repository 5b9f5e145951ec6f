package com.norvedor.model;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

/**
 * Same shape as CompantListModel minus company and cperson. Values are not copied between the two
 * classes anywhere shown.
 */
public class VerifyModel
{

    @a
    @c_2("cmobile")
    private String cmobile;
    /**
     * Object-typed like the date in CompantListModel. Its runtime type depends on what was stored,
     * so cast only after an instanceof check.
     */
    @a
    @c_2("date")
    private Object date;
    @a
    @c_2("id")
    private String id;
    @a
    @c_2("register_id")
    private String registerId;
    @a
    @c_2("unique_code")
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
