package app.product.api;

import com.norvedor.model.CompanyListResponceModel;
import com.norvedor.model.VerifyResponcemodel;
import com.norvedor.model.VersionModel;
import com.norvedor.model.company.CompanyProductDetailsResponceModel;
import com.norvedor.model.company.CompanyResponceModel;
import com.norvedor.model.home.HomeProductResponceModel;
import com.norvedor.model.product.ProductResponceModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/** The calls of the app's REST server; each answers JSON with "code", "message" and "data". */
public interface ApiService {

    @GET("api/version")
    Call<VersionModel> getVersion();

    /** The companies linked to a mobile number. */
    @FormUrlEncoded
    @POST("api/company_list")
    Call<CompanyListResponceModel> getCompanyList(@Field("cmobile") String mobileNumber);

    /** Links the company with this code to the mobile number. */
    @FormUrlEncoded
    @POST("api/verify_company")
    Call<VerifyResponcemodel> verifyCompany(@Field("unique_code") String companyCode, @Field("cmobile") String mobileNumber);

    @FormUrlEncoded
    @POST("api/company")
    Call<CompanyResponceModel> getCompany(@Field("company_id") String companyId, @Field("login_user_id") String userId);

    /** Keys: login_user_id, per_page (the page number), search_text. */
    @FormUrlEncoded
    @POST("api/home_products")
    Call<HomeProductResponceModel> getHomeProducts(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /** Keys: company_id, per_page, search_text. */
    @FormUrlEncoded
    @POST("api/company_products")
    Call<HomeProductResponceModel> getCompanyProducts(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /** One category's products of a company. */
    @FormUrlEncoded
    @POST("api/category_products")
    Call<CompanyProductDetailsResponceModel> getCompanyProducts(@Field("company_id") String companyId, @Field("category_id") String categoryId, @Field("per_page") String page);

    /** Keys: login_user_id, per_page, search_text. */
    @FormUrlEncoded
    @POST("api/search_products")
    Call<HomeProductResponceModel> searchProducts(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /** Keys: company_id, per_page, search_text. */
    @FormUrlEncoded
    @POST("api/search_company_products")
    Call<HomeProductResponceModel> searchByCompany(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/product_details")
    Call<ProductResponceModel> getProductDetails(@Field("product_id") String productId, @Field("login_user_id") String userId);

    /** Keys: cmobile, product_id, original_price, share_price, total_price. */
    @FormUrlEncoded
    @POST("api/save_share_price")
    Call<VerifyResponcemodel> saveSharePrice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
