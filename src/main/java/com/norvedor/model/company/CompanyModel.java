/*
 * Holds one company profile as Gson decodes it from a single JSON object: address and location
 * fields, map coordinates, tax numbers, social page URLs, classification strings, and two nested
 * arrays decoded into lists of CompanyCategoryModel and CompanyProductModel. Each field is bound
 * to its key by SerializedName, and the class adds no parsing or checks, so years, ratings and
 * coordinates stay text that callers convert. Being Serializable, a decoded profile can be written
 * with Java object serialization, nested lists included, as long as what those lists and the
 * Object fields hold is serializable too.
 */
package com.norvedor.model.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping any field makes bytes written before the change fail to read back with
 * InvalidClassException. Serialization also visits every field, so the lists and the Object-typed
 * fields must hold Serializable values.
 */
public class CompanyModel implements Serializable
{

    /**
     * Gson fills fields by matching JSON keys exactly, case included. A key the reply omits or
     * spells differently leaves the field null without any error, so any getter here may return
     * null.
     */
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("alias")
    private String alias;
    @Expose
    @SerializedName("annual_turnover")
    private String annualTurnover;
    /**
     * The annotation value must match the reply's key character for character. Changing it here
     * without the reply changing too would leave the field always null.
     */
    @Expose
    @SerializedName("areaa_googleamp")
    private String areaaGoogleamp;
    @Expose
    @SerializedName("bcategory")
    private String bcategory;
    /**
     * The numbered keys bdeal1 to bdeal5 arrive as five separate strings, not an array. Gathering
     * them means calling the five getters in turn and dropping any the reply left null.
     */
    @Expose
    @SerializedName("bdeal1")
    private String bdeal1;
    @Expose
    @SerializedName("bdeal2")
    private String bdeal2;
    @Expose
    @SerializedName("bdeal3")
    private String bdeal3;
    @Expose
    @SerializedName("bdeal4")
    private String bdeal4;
    @Expose
    @SerializedName("bdeal5")
    private String bdeal5;
    /**
     * Typed Object, like the other social URL fields and market_name, so Gson stores whatever JSON
     * type arrives: a string as String, a number as Double, an object as a map, an array as a
     * list, and JSON null or a missing key as null. Test with instanceof String before treating it
     * as text.
     */
    @Expose
    @SerializedName("blogspot_url")
    private Object blogspotUrl;
    @Expose
    @SerializedName("bscategory")
    private String bscategory;
    @Expose
    @SerializedName("bstype")
    private String bstype;
    @Expose
    @SerializedName("bstype2")
    private String bstype2;
    /**
     * Decoded element by element into CompanyCategoryModel objects. An empty JSON array gives an
     * empty list, while a missing key or JSON null keeps the null set here, so loops over
     * getCategory need a null check.
     */
    @Expose
    @SerializedName("category")
    private List<CompanyCategoryModel> category = null;
    /**
     * A separate string from the reply, not computed from the category list. setCategory leaves it
     * untouched, so changing one through the setters does not update the other.
     */
    @Expose
    @SerializedName("category_name_comma_value")
    private String categoryNameCommaValue;
    @Expose
    @SerializedName("cdesignation")
    private String cdesignation;
    /**
     * This key carries an underscore (cdesignation_2), while the neighbouring cmobile2 and
     * cperson2 do not. Each annotation mirrors the reply's own spelling, so making them uniform
     * would stop one of them from decoding.
     */
    @Expose
    @SerializedName("cdesignation_2")
    private String cdesignation2;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("cmobile")
    private String cmobile;
    @Expose
    @SerializedName("cmobile2")
    private String cmobile2;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("company_ownership_type")
    private String companyOwnershipType;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("country_name")
    private String countryName;
    @Expose
    @SerializedName("cperson")
    private String cperson;
    @Expose
    @SerializedName("cperson2")
    private String cperson2;
    @Expose
    @SerializedName("cprofile")
    private String cprofile;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("email_secondary")
    private String emailSecondary;
    /**
     * Held as text. Using it as a year needs Integer.parseInt, which throws NumberFormatException
     * for anything non-numeric: "2005" parses, but "2005-06" does not.
     */
    @Expose
    @SerializedName("establishment_year")
    private String establishmentYear;
    @Expose
    @SerializedName("facebook_url")
    private Object facebookUrl;
    @Expose
    @SerializedName("faxno")
    private String faxno;
    @Expose
    @SerializedName("googleplus_url")
    private Object googleplusUrl;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("instagram_url")
    private Object instagramUrl;
    @Expose
    @SerializedName("key_description_profile")
    private String keyDescriptionProfile;
    @Expose
    @SerializedName("linkedin_url")
    private Object linkedinUrl;
    @Expose
    @SerializedName("market_name")
    private Object marketName;
    @Expose
    @SerializedName("number_of_employee")
    private String numberOfEmployee;
    @Expose
    @SerializedName("package_id")
    private String packageId;
    @Expose
    @SerializedName("phoneno")
    private String phoneno;
    /**
     * A String keeps the code exactly as sent, leading zeros included, which an int field would
     * lose. If the reply sends a JSON number instead, Gson still accepts it and stores its digits
     * as text.
     */
    @Expose
    @SerializedName("pincode")
    private String pincode;
    @Expose
    @SerializedName("pintrest_url")
    private Object pintrestUrl;
    /**
     * Gson fills this with CompanyProductModel elements from the products array. Like category, it
     * stays null when the key is missing, and getProducts returns this same list object, not a
     * copy.
     */
    @Expose
    @SerializedName("products")
    private List<CompanyProductModel> products = null;
    @Expose
    @SerializedName("profileimage_thumb")
    private String profileimageThumb;
    @Expose
    @SerializedName("qimage")
    private String qimage;
    @Expose
    @SerializedName("qimage_t")
    private String qimageT;
    @Expose
    @SerializedName("services_stamp")
    private String servicesStamp;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("subcategory_name")
    private String subcategoryName;
    @Expose
    @SerializedName("tax_dgftno")
    private String taxDgftno;
    @Expose
    @SerializedName("tax_gstno")
    private String taxGstno;
    @Expose
    @SerializedName("twitter_url")
    private Object twitterUrl;
    /**
     * The rating is text, so ordering profiles by it needs Double.parseDouble first. Compared as
     * strings, "10" sorts before "9" because '1' precedes '9', while as numbers 10.0 is larger.
     */
    @Expose
    @SerializedName("userrating")
    private String userrating;
    /**
     * Latitude and longitude come as two separate strings, and a map position needs both parsed,
     * for example "10.5" and "20.25" to 10.5 and 20.25. Double.parseDouble throws
     * NullPointerException if either is null and NumberFormatException if either is not a number.
     */
    @Expose
    @SerializedName("view_on_google_map_lat")
    private String viewOnGoogleMapLat;
    @Expose
    @SerializedName("view_on_google_map_lng")
    private String viewOnGoogleMapLng;
    /**
     * Declared String, unlike the Object-typed social URLs. Gson turns a JSON number or boolean
     * into its text here, but a JSON object or array under website makes the whole decode fail
     * with JsonSyntaxException.
     */
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("wordpress_url")
    private Object wordpressUrl;
    @Expose
    @SerializedName("youtube_url")
    private Object youtubeUrl;

    public String getAddress()
    {
        return address;
    }

    public String getAlias()
    {
        return alias;
    }

    public String getAnnualTurnover()
    {
        return annualTurnover;
    }

    public String getAreaaGoogleamp()
    {
        return areaaGoogleamp;
    }

    public String getBcategory()
    {
        return bcategory;
    }

    public String getBdeal1()
    {
        return bdeal1;
    }

    public String getBdeal2()
    {
        return bdeal2;
    }

    public String getBdeal3()
    {
        return bdeal3;
    }

    public String getBdeal4()
    {
        return bdeal4;
    }

    public String getBdeal5()
    {
        return bdeal5;
    }

    /**
     * Returns the decoded value untyped. Its runtime class is fixed when Gson decodes the reply,
     * so callers must test it rather than cast straight to String.
     */
    public Object getBlogspotUrl()
    {
        return blogspotUrl;
    }

    public String getBscategory()
    {
        return bscategory;
    }

    public String getBstype()
    {
        return bstype;
    }

    public String getBstype2()
    {
        return bstype2;
    }

    public List<CompanyCategoryModel> getCategory()
    {
        return category;
    }

    public String getCategoryNameCommaValue()
    {
        return categoryNameCommaValue;
    }

    public String getCdesignation()
    {
        return cdesignation;
    }

    public String getCdesignation2()
    {
        return cdesignation2;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getCmobile()
    {
        return cmobile;
    }

    public String getCmobile2()
    {
        return cmobile2;
    }

    public String getCompany()
    {
        return company;
    }

    public String getCompanyOwnershipType()
    {
        return companyOwnershipType;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public String getCperson()
    {
        return cperson;
    }

    public String getCperson2()
    {
        return cperson2;
    }

    public String getCprofile()
    {
        return cprofile;
    }

    public String getEmail()
    {
        return email;
    }

    public String getEmailSecondary()
    {
        return emailSecondary;
    }

    public String getEstablishmentYear()
    {
        return establishmentYear;
    }

    public Object getFacebookUrl()
    {
        return facebookUrl;
    }

    public String getFaxno()
    {
        return faxno;
    }

    public Object getGoogleplusUrl()
    {
        return googleplusUrl;
    }

    public String getId()
    {
        return id;
    }

    public Object getInstagramUrl()
    {
        return instagramUrl;
    }

    public String getKeyDescriptionProfile()
    {
        return keyDescriptionProfile;
    }

    public Object getLinkedinUrl()
    {
        return linkedinUrl;
    }

    public Object getMarketName()
    {
        return marketName;
    }

    public String getNumberOfEmployee()
    {
        return numberOfEmployee;
    }

    public String getPackageId()
    {
        return packageId;
    }

    public String getPhoneno()
    {
        return phoneno;
    }

    public String getPincode()
    {
        return pincode;
    }

    public Object getPintrestUrl()
    {
        return pintrestUrl;
    }

    public List<CompanyProductModel> getProducts()
    {
        return products;
    }

    public String getProfileimageThumb()
    {
        return profileimageThumb;
    }

    public String getQimage()
    {
        return qimage;
    }

    public String getQimageT()
    {
        return qimageT;
    }

    public String getServicesStamp()
    {
        return servicesStamp;
    }

    public String getStateName()
    {
        return stateName;
    }

    public String getSubcategoryName()
    {
        return subcategoryName;
    }

    public String getTaxDgftno()
    {
        return taxDgftno;
    }

    public String getTaxGstno()
    {
        return taxGstno;
    }

    public Object getTwitterUrl()
    {
        return twitterUrl;
    }

    public String getUserrating()
    {
        return userrating;
    }

    public String getViewOnGoogleMapLat()
    {
        return viewOnGoogleMapLat;
    }

    public String getViewOnGoogleMapLng()
    {
        return viewOnGoogleMapLng;
    }

    public String getWebsite()
    {
        return website;
    }

    public Object getWordpressUrl()
    {
        return wordpressUrl;
    }

    public Object getYoutubeUrl()
    {
        return youtubeUrl;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public void setAnnualTurnover(String annualTurnover)
    {
        this.annualTurnover = annualTurnover;
    }

    public void setAreaaGoogleamp(String areaaGoogleamp)
    {
        this.areaaGoogleamp = areaaGoogleamp;
    }

    public void setBcategory(String bcategory)
    {
        this.bcategory = bcategory;
    }

    public void setBdeal1(String bdeal1)
    {
        this.bdeal1 = bdeal1;
    }

    public void setBdeal2(String bdeal2)
    {
        this.bdeal2 = bdeal2;
    }

    public void setBdeal3(String bdeal3)
    {
        this.bdeal3 = bdeal3;
    }

    public void setBdeal4(String bdeal4)
    {
        this.bdeal4 = bdeal4;
    }

    public void setBdeal5(String bdeal5)
    {
        this.bdeal5 = bdeal5;
    }

    public void setBlogspotUrl(Object blogspotUrl)
    {
        this.blogspotUrl = blogspotUrl;
    }

    public void setBscategory(String bscategory)
    {
        this.bscategory = bscategory;
    }

    public void setBstype(String bstype)
    {
        this.bstype = bstype;
    }

    public void setBstype2(String bstype2)
    {
        this.bstype2 = bstype2;
    }

    /**
     * Keeps the caller's list reference with no copy and no null check. Later changes the caller
     * makes to that list show through getCategory, and passing null restores the missing-key
     * state.
     */
    public void setCategory(List<CompanyCategoryModel> category)
    {
        this.category = category;
    }

    public void setCategoryNameCommaValue(String categoryNameCommaValue)
    {
        this.categoryNameCommaValue = categoryNameCommaValue;
    }

    public void setCdesignation(String cdesignation)
    {
        this.cdesignation = cdesignation;
    }

    public void setCdesignation2(String cdesignation2)
    {
        this.cdesignation2 = cdesignation2;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public void setCmobile(String cmobile)
    {
        this.cmobile = cmobile;
    }

    public void setCmobile2(String cmobile2)
    {
        this.cmobile2 = cmobile2;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public void setCompanyOwnershipType(String companyOwnershipType)
    {
        this.companyOwnershipType = companyOwnershipType;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName)
    {
        this.countryName = countryName;
    }

    public void setCperson(String cperson)
    {
        this.cperson = cperson;
    }

    public void setCperson2(String cperson2)
    {
        this.cperson2 = cperson2;
    }

    public void setCprofile(String cprofile)
    {
        this.cprofile = cprofile;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setEmailSecondary(String emailSecondary)
    {
        this.emailSecondary = emailSecondary;
    }

    public void setEstablishmentYear(String establishmentYear)
    {
        this.establishmentYear = establishmentYear;
    }

    /**
     * Accepts any Object, so a non-String set here breaks readers that cast the getter's result to
     * String. It must also be Serializable for the profile to serialize.
     */
    public void setFacebookUrl(Object facebookUrl)
    {
        this.facebookUrl = facebookUrl;
    }

    public void setFaxno(String faxno)
    {
        this.faxno = faxno;
    }

    public void setGoogleplusUrl(Object googleplusUrl)
    {
        this.googleplusUrl = googleplusUrl;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setInstagramUrl(Object instagramUrl)
    {
        this.instagramUrl = instagramUrl;
    }

    public void setKeyDescriptionProfile(String keyDescriptionProfile)
    {
        this.keyDescriptionProfile = keyDescriptionProfile;
    }

    public void setLinkedinUrl(Object linkedinUrl)
    {
        this.linkedinUrl = linkedinUrl;
    }

    public void setMarketName(Object marketName)
    {
        this.marketName = marketName;
    }

    public void setNumberOfEmployee(String numberOfEmployee)
    {
        this.numberOfEmployee = numberOfEmployee;
    }

    public void setPackageId(String packageId)
    {
        this.packageId = packageId;
    }

    public void setPhoneno(String phoneno)
    {
        this.phoneno = phoneno;
    }

    public void setPincode(String pincode)
    {
        this.pincode = pincode;
    }

    public void setPintrestUrl(Object pintrestUrl)
    {
        this.pintrestUrl = pintrestUrl;
    }

    /**
     * As with setCategory, the given list is stored by reference, and null is accepted.
     */
    public void setProducts(List<CompanyProductModel> products)
    {
        this.products = products;
    }

    public void setProfileimageThumb(String profileimageThumb)
    {
        this.profileimageThumb = profileimageThumb;
    }

    public void setQimage(String qimage)
    {
        this.qimage = qimage;
    }

    public void setQimageT(String qimageT)
    {
        this.qimageT = qimageT;
    }

    public void setServicesStamp(String servicesStamp)
    {
        this.servicesStamp = servicesStamp;
    }

    public void setStateName(String stateName)
    {
        this.stateName = stateName;
    }

    public void setSubcategoryName(String subcategoryName)
    {
        this.subcategoryName = subcategoryName;
    }

    public void setTaxDgftno(String taxDgftno)
    {
        this.taxDgftno = taxDgftno;
    }

    public void setTaxGstno(String taxGstno)
    {
        this.taxGstno = taxGstno;
    }

    public void setTwitterUrl(Object twitterUrl)
    {
        this.twitterUrl = twitterUrl;
    }

    public void setUserrating(String userrating)
    {
        this.userrating = userrating;
    }

    /**
     * Takes the value as text with no check, so a non-numeric string is stored and only fails
     * later, when parsed.
     */
    public void setViewOnGoogleMapLat(String viewOnGoogleMapLat)
    {
        this.viewOnGoogleMapLat = viewOnGoogleMapLat;
    }

    public void setViewOnGoogleMapLng(String viewOnGoogleMapLng)
    {
        this.viewOnGoogleMapLng = viewOnGoogleMapLng;
    }

    public void setWebsite(String website)
    {
        this.website = website;
    }

    public void setWordpressUrl(Object wordpressUrl)
    {
        this.wordpressUrl = wordpressUrl;
    }

    public void setYoutubeUrl(Object youtubeUrl)
    {
        this.youtubeUrl = youtubeUrl;
    }
}
