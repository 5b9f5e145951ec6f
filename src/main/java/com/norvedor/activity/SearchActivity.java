/*
 * Searches products and shows the results in a paged, endlessly scrolling list. A submitted query
 * or a pull-to-refresh resets the paging state and calls loadPage for page 1, which records
 * totalPages and then either adds a loading footer or marks the last page. After that, the
 * EndlessScrollListener calls fetchProducts for each following page as long as isLoading and
 * isLastPage allow it. Both request methods build the same parameter maps and choose the company
 * search or the general search from the "ComapanyChoice" preference. currentPage, query,
 * isLoading, isLastPage and totalPages are shared by the scroll listener, both callbacks and
 * retryPageLoad, so a new first page must reset them together.
 */
package com.norvedor.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvedor.R;
import com.norvedor.model.home.HomeProductModel;
import com.norvedor.model.home.HomeProductResponceModel;
import com.norvedor.util.DialogUtils;
import com.norvedor.util.EndlessScrollListener;
import com.norvedor.util.LoadingDialog;
import com.norvedor.util.NetworkUtils;
import com.norvedor.util.PrefHelper;

import app.product.adapter.SearchProductAdapter;
import app.product.api.ApiClient;
import app.product.api.ApiService;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity  implements SearchView.OnQueryTextListener {
    SearchProductAdapter adapter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    String userId = "";
    String query = "";
    /**
     * Holds only the items of the most recently loaded page, because each reply replaces it rather
     * than adding to it.
     */
    List<HomeProductModel> products;
    LinearLayoutManager layoutManager;

    int firstPage = 1;
    private int currentPage = firstPage;
    /**
     * isLoading and isLastPage are what the scroll listener polls; while either is true, no
     * further page is requested.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Written only by loadPage on a code-200 reply; fetchProducts compares currentPage against
     * this value.
     */
    private int totalPages;
    private LoadingDialog progressDialog;
    /**
     * Reports a connection whenever any active network info exists; errorMessage uses it to choose
     * between the no-internet text and the other messages.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = findViewById(R.id.recycler_view_search);
        swipeRefreshLayout = findViewById(R.id.swap_refresh);

        // The search view setup runs only on API level 11 or higher, so below that the query
        // listener is never attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = findViewById(R.id.search_view);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(false);
            searchView.setOnQueryTextListener(this);
            // Closing the search view finishes the whole activity; returning false lets the
            // SearchView also run its default close handling.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    finish();
                    return false;
                }

            });
            // When the search field gains focus, the soft keyboard is requested for the focused
            // child view.
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        showKeyboard(view.findFocus());
                    }
                }
            });
        }

        progressDialog = LoadingDialog.create(this);
        userId = PrefHelper.getString(getApplicationContext(), "USER_ID");
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        adapter = new SearchProductAdapter(getApplicationContext(),SearchActivity.this);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        // This vertical manager replaces the horizontal one set just above, and it is the same
        // instance passed to the scroll listener, which measures scroll position through it.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            protected void loadMoreItems() {
                // isLoading is set before the request so the listener does not ask for the same
                // page twice; it is cleared only on a successful HTTP response, so after a failure
                // no further pages are requested until the error row's retry asks again.
                isLoading = true;
                // currentPage is advanced before the request, so a later retryPageLoad asks for
                // this same advanced page rather than the next one.
                currentPage += 1;
                fetchProducts(userId, currentPage,query);

            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        adapter.setListener(new SearchProductAdapter.OnSearchItemClickListener() {
            @Override
            public void onProductClick(int position, String productId, String productName) {
                startActivity(new Intent(getApplicationContext(),ProductDetailsActivity.class)
                .putExtra("product_id",productId)
                .putExtra("product_name",productName));
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // products is null until the first reply, hence the check before clearing it.
                if (products != null) {
                    products.clear();
                }
                adapter.clear();
                currentPage = 1;
                // A refresh clears the query, so it reloads page 1 with empty search text rather
                // than repeating the last search.
                query = "";
                isLoading = false;
                isLastPage = false;
                // The swipe spinner is stopped at once; loadPage's progress dialog shows the wait
                // instead.
                swipeRefreshLayout.setRefreshing(false);
                loadPage(userId, currentPage,query);
            }
        });

    }

    private void fetchProducts(String userId, int currentPage, String query) {

        Map<String, String> header = new HashMap<>();
        // The header name and value both come from string resources and are sent with every search
        // request.
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("login_user_id", userId);
        // The "per_page" key carries the page number, so loading page 3 sends "3".
        map.put("per_page", String.valueOf(currentPage));
        map.put("search_text", query);

        // The company variant swaps login_user_id for the company id from preferences and keeps
        // the same page and search text.
        Map<String, String> mapByCompany = new HashMap<>();
        mapByCompany.put("company_id",PrefHelper.getString(getApplicationContext(),"company_id") );
        mapByCompany.put("per_page", String.valueOf(currentPage));
        mapByCompany.put("search_text", query);

        // Only the general map is logged, even when the company map is the one sent.
        for (String key : map.keySet()) {
            Log.d("Map=key", key + "==" + map.get(key));
        }

        ApiService recApi = ApiClient.getClient().create(ApiService.class);
        Call<HomeProductResponceModel> call;
        if (PrefHelper.getBoolean(getApplicationContext(), "ComapanyChoice")) {
            call = recApi.searchByCompany(header,mapByCompany);
        } else {
            call = recApi.searchProducts(header,map);
        }
        call.enqueue(new Callback<HomeProductResponceModel>() {

            @Override
            public void onResponse(Call<HomeProductResponceModel> call, Response<HomeProductResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        HomeProductResponceModel model = response.body();
                        // The footer is removed before the new rows are added so that a footer
                        // added afterwards ends up last again.
                        adapter.removeLoadingFooter();
                        isLoading = false;
                        products = parseProducts(response);
                        adapter.addProducts(products);
                        // totalPages is the value from the last loadPage call; from that page on,
                        // no more are asked for.
                        if (currentPage < totalPages) {
                            adapter.addLoadingFooter();
                        }
                        else {
                            isLastPage = true;
                        }
                    }else {
                        // A non-2xx reply leaves isLoading true, so scrolling stops requesting
                        // pages until the error row's retry is used.
                        PrefHelper.showToast(getApplicationContext(), getString(R.string.technical_error));
                        adapter.setErrorState(true, getString(R.string.technical_error));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // In the catch block, response.message() is the HTTP status message, not the
                    // server's body message.
                    PrefHelper.showToast(getApplicationContext(), response.message());
                }
            }
            @Override
            public void onFailure(Call<HomeProductResponceModel> call, Throwable t) {
                // A failure leaves isLoading set, so scrolling does not retry; the adapter shows
                // the error state, whose retry asks for the page again.
                adapter.setErrorState(true, errorMessage(t));
            }
        });
    }
    /**
     * Loads the fall-down layout animation, refreshes every row and schedules the animation, so
     * the whole visible list re-animates after a first page loads.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Loads the first page of a search; it shows the blocking progress dialog, unlike
     * fetchProducts, and it is the only place where totalPages is set.
     */
    public void loadPage(String userId, int currentPage, String query) {
        try {
        progressDialog.show();
        Map<String, String> header = new HashMap<>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("login_user_id", userId);
        map.put("per_page", String.valueOf(currentPage));
        map.put("search_text", query);

        Map<String, String> mapByCompany = new HashMap<>();
        mapByCompany.put("company_id",PrefHelper.getString(getApplicationContext(),"company_id") );
        mapByCompany.put("per_page", String.valueOf(currentPage));
        mapByCompany.put("search_text", query);

        for (String key : map.keySet()) {
            Log.d("Map=key", key + "==" + map.get(key));
        }

        ApiService recApi = ApiClient.getClient().create(ApiService.class);
        Call<HomeProductResponceModel> call;
        if (PrefHelper.getBoolean(getApplicationContext(), "ComapanyChoice")) {
            call = recApi.searchByCompany(header,mapByCompany);
        } else {
            call = recApi.searchProducts(header,map);
        }
        call.enqueue(new Callback<HomeProductResponceModel>() {

            @Override
            public void onResponse(Call<HomeProductResponceModel> call, Response<HomeProductResponceModel> response) {
                try {
                    // The dialog is closed first so that it goes away on every reply, whatever the
                    // outcome.
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        HomeProductResponceModel model = response.body();
                            try {
                                // response.body() is read again inside this inner try, so a null body
                                // lands in the inner catch, where model.getMessage() throws too;
                                // the outer catch then shows the status message.
                                if (response.body().getCode() == 200) {
                                    totalPages = response.body().getTotalPage();
                                    products = parseProducts(response);
                                    adapter.addProducts(products);
                                    runLayoutAnimation(recyclerView);
                                    // With totalPages 4 and page 1 a footer is added; with
                                    // totalPages 1 the page is the last; with totalPages 0, page 1
                                    // exceeds it and isLastPage is set as well.
                                    if (currentPage <= totalPages) {
                                        if (currentPage != totalPages)
                                            adapter.addLoadingFooter();
                                        else isLastPage = true;
                                    }
                                    else {
                                        isLastPage = true;
                                    }
                                } else{
                                    // A reply that is not code 200 shows the server's own message
                                    // and adds nothing to the list.
                                    PrefHelper.showToast(getApplicationContext(), model.getMessage());
                                }
                            }catch (Exception e){
                                PrefHelper.showToast(getApplicationContext(), model.getMessage());
                            }
                    }
                    else {
                        PrefHelper.showToast(getApplicationContext(), getString(R.string.technical_error));
                    }
                    }catch (Exception e){
                        e.printStackTrace();
                        PrefHelper.showToast(getApplicationContext(), response.message());
                    }
                    }
            @Override
            public void onFailure(Call<HomeProductResponceModel> call, Throwable t) {
                progressDialog.dismiss();
                PrefHelper.showToast(getApplicationContext(), getString(R.string.error));
            }
        });
    }catch (Exception e){
            // Reached when building or sending the request throws; the progress dialog shown above
            // is not dismissed on this path.
            PrefHelper.showToast(getApplicationContext(),getResources().getString(R.string.api_catch_call));
        }

    }

    /** Asks again for the page whose load failed, from the error row's retry. */
    public void retryPageLoad() {
        // Reuses the current userId, page and query, so after a failed page 3 it asks for page 3
        // again.
        fetchProducts(userId, currentPage, query);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing alone never searches; only a submitted query does.
        return false;
    }
    @Override
    public boolean onQueryTextSubmit(String s) {
        // The query is remembered for later pages; a new search replaces the old list and starts
        // again from page 1, as a refresh does.
        if(!s.isEmpty()) {
            query=s;
            // When offline, the query is still stored but the list is left unchanged and no
            // message is shown.
            if(NetworkUtils.isConnected(this)) {
                adapter.clear();
                currentPage = 1;
                isLoading = false;
                isLastPage = false;
                loadPage(userId, currentPage,s);
            }
        }
        else
            DialogUtils.instance.showMessage(this,"Please Enter Product Name",true);
        // Returning false lets the SearchView also perform its default submit action.
        return false;
    }

    private List<HomeProductModel> parseProducts(Response<HomeProductResponceModel> response) {
        // A null body makes this throw; both callers run it inside a try block.
        return response.body().getData();
    }

    /**
     * The no-network check takes precedence, so a timeout while offline reports no internet; any
     * other failure gets the unknown-error text.
     */
    private String errorMessage(Throwable t) {
        String msg = getResources().getString(R.string.error_msg_unknown);
        if (!isNetworkAvailable()) {
            msg = getResources().getString(R.string.error_msg_no_internet);
        } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
            msg = getResources().getString(R.string.error_msg_timeout);
        }
        return msg;
    }
    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
