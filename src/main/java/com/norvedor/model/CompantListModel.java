package com.norvedor.model;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

/**
 * Plain data holder with getters and setters. Every field is a reference type, so any value not
 * filled stays null rather than taking a default.
 */
public class CompantListModel
{

    @a
    @c_2("cmobile")
    private String cmobile;
    @a
    @c_2("company")
    private String company;
    @a
    @c_2("cperson")
    private String cperson;
    /**
     * Declared as Object, not String, so it can hold whatever value is stored here. Callers must
     * check the runtime type before casting.
     */
    @a
    @c_2("date")
    private Object date;
    @a
    @c_2("id")
    private String id;
    /**
     * Kept as a String even though it reads like a number, so leading zeros or non-numeric text
     * are kept unchanged.
     */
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

    public String getCompany()
    {
        return company;
    }

    public String getCperson()
    {
        return cperson;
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

    public void setCompany(String company)
    {
        this.company = company;
    }

    public void setCperson(String cperson)
    {
        this.cperson = cperson;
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
