/*
 * Holds one entry of a company list as Gson decodes it from a JSON object. Each field is bound to
 * its JSON key by SerializedName and is read and written only through plain accessors that check
 * nothing. Instances arrive inside the data list of CompanyListResponceModel.
 */
package com.norvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompantListModel
{

    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation, and every field here carries it, so this class decodes
     * the same way under either setting.
     */
    @Expose
    @SerializedName("cmobile")
    private String cmobile;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("cperson")
    private String cperson;
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a string stays a String, a number
     * becomes a Double, an object becomes a map, and JSON null or a missing key leaves null. Check
     * the runtime type before casting.
     */
    @Expose
    @SerializedName("date")
    private Object date;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The Java name differs from the key register_id, so renaming the field keeps decoding intact,
     * while changing the annotation value stops the key from matching.
     */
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
