/*
 * Holds one category entry, decoded by Gson from a JSON object's id, category_name and
 * category_alias keys into string fields with plain accessors.
 */
package com.norvedor.model.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of a CompanyModel reaches these through its category list, so this class must
 * be Serializable. With no serialVersionUID declared, any change to the fields makes older
 * serialized bytes unreadable.
 */
public class CompanyCategoryModel implements Serializable
{

    @Expose
    @SerializedName("category_alias")
    private String categoryAlias;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("id")
    private String id;

    public String getCategoryAlias()
    {
        return categoryAlias;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public String getId()
    {
        return id;
    }

    public void setCategoryAlias(String categoryAlias)
    {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public void setId(String id)
    {
        this.id = id;
    }
}
