/*
 * Shows the products of one category for the company stored in preferences. onCreate reads the
 * company id from preferences and the category id and name from the launching intent, then, when a
 * connection is present, loadProducts asks the server for the products asynchronously. The
 * callback replaces the products field with the response data, binds it to a new
 * CompanyProductAdapter and sets a click listener that opens ProductDetailsActivity. That listener
 * reads ids and names by position from the products field, so it relies on the field still holding
 * the list that was handed to the adapter.
 */
package com.norvedor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvedor.R;
import com.norvedor.model.company.CompanyProductDetailsModel;
import com.norvedor.model.company.CompanyProductDetailsResponceModel;
import com.norvedor.util.DialogUtils;
import com.norvedor.util.LoadingDialog;
import com.norvedor.util.NetworkUtils;
import com.norvedor.util.PrefHelper;

import app.product.adapter.CompanyProductAdapter;
import app.product.api.ApiClient;
import app.product.api.ApiService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListActivity extends AppCompatActivity {
    private LoadingDialog progressDialog;
    RecyclerView productRecyclerView;
    ArrayList<CompanyProductDetailsModel> products;
    /**
     * The id fields start as empty strings but are overwritten in onCreate; a missing intent extra
     * makes getStringExtra return null, so categoryId and categoryName can be null.
     */
    String companyId = "";
    String categoryId = "";
    String categoryName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        products=new ArrayList<>();
        progressDialog = LoadingDialog.create(this);
        productRecyclerView=(RecyclerView)findViewById(R.id.recyclerview_company_prduct);
        companyId=PrefHelper.getString(getApplicationContext(),"company_id");
        // The category name from the intent becomes the action bar title below, and a missing
        // extra leaves the title null.
        categoryName=getIntent().getStringExtra("category_name");
        categoryId=getIntent().getStringExtra("category_id");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(categoryName);

        // Without a connection no request is sent and no message is shown, so the list simply
        // stays empty.
        if(NetworkUtils.isConnected(ProductListActivity.this)){
            loadProducts(companyId,categoryId);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The parameters are passed straight to getCompanyProducts; every call sends the fixed value
     * "1" as the third argument.
     */
    private void loadProducts(String company_id, String category_id) {
        progressDialog.show();
        Log.d("ApiDataSend",company_id+"--"+category_id);
        ApiClient.getClient().create(ApiService.class).getCompanyProducts(company_id,category_id,"1").enqueue(new Callback<CompanyProductDetailsResponceModel>() {
            @Override
            public void onResponse(Call<CompanyProductDetailsResponceModel> call, Response<CompanyProductDetailsResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        CompanyProductDetailsResponceModel companyProductResponceModel = response.body();
                        // The dialog is dismissed on any successful HTTP reply, before the server
                        // code is checked, so it closes even when the code is neither 200 nor 400.
                        progressDialog.dismiss();
                        // Only codes 200 and 400 change the view; any other code leaves the list
                        // as it was, with no message.
                        if (companyProductResponceModel.getCode() == 200) {
                            products = (ArrayList<CompanyProductDetailsModel>) companyProductResponceModel.getData();
                            // A null or empty data list leaves the recycler untouched, so an
                            // earlier result or an empty screen stays visible.
                            if (products != null && products.size() != 0) {
                                productRecyclerView.setVisibility(View.VISIBLE);
                                // A new layout manager and adapter are built on each successful
                                // load rather than updating an existing adapter.
                                productRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                CompanyProductAdapter companyProductAdapter = new CompanyProductAdapter(ProductListActivity.this, products);
                                productRecyclerView.setAdapter(companyProductAdapter);
                                companyProductAdapter.setListener(new CompanyProductAdapter.OnProductClickListener() {
                                    @Override
                                    public void onProductClick(int position) {
                                        // The position comes from the adapter, and products is the
                                        // same field the adapter was built from, so the index
                                        // matches the tapped row.
                                        Log.d("Pro",products.get(position).getId()+"");
                                        startActivity(new Intent(ProductListActivity.this,ProductDetailsActivity.class)
                                                .putExtra("product_id",products.get(position).getId())
                                                .putExtra("product_name",products.get(position).getProductName()));
                                    }
                                });
                            }
                        }
                        else if (companyProductResponceModel.getCode()==400){
                            productRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // For a non-2xx reply the HTTP status message is shown, not a message from
                        // the body.
                        progressDialog.dismiss();
                        DialogUtils.instance.showMessage(ProductListActivity.this, response.message(), true);
                    }

                } catch (Exception e) {
                    // Reached when parsing the reply throws, for example when the body is null and
                    // getCode fails; the progress dialog may still be showing here.
                    DialogUtils.instance.showMessage(ProductListActivity.this, getString(R.string.technical_error), true);
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<CompanyProductDetailsResponceModel> call, Throwable t) {
                try {
                    System.out.println("Error" + t.getMessage());
                    progressDialog.dismiss();
                    // Network or conversion failures show the generic error string, with the
                    // throwable's message only printed to standard output.
                    DialogUtils.instance.showMessage(ProductListActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
