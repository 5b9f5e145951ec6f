/*
 * Loads a paged list of products and opens a product's details on tap. The first page is fetched
 * by loadProducts behind a progress dialog. Later pages come from an EndlessScrollListener that
 * bumps currentPage and calls loadMoreProducts, which shows a loading footer row instead of the
 * dialog. Both requests go to the company endpoint when the boolean preference "ComapanyChoice" is
 * set, and to the general endpoint otherwise. The fields currentPage, loadingMore, lastPageReached
 * and totalPages are shared between the scroll listener and the two response callbacks, and they
 * decide whether another page is requested.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.product.api.ApiClient;
import app.product.api.ApiService;
import app.product.adapter.HomeProductAdapter;

import com.norvedor.R;
import com.norvedor.activity.ProductDetailsActivity;
import com.norvedor.model.home.HomeProductModel;
import com.norvedor.model.home.HomeProductResponceModel;
import com.norvedor.util.EndlessScrollListener;
import com.norvedor.util.LoadingDialog;
import com.norvedor.util.NetworkUtils;
import com.norvedor.util.PrefHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@link Fragment} subclass.
 */
public class HomeFragment extends Fragment {

    RecyclerView recyclerView;
    List<HomeProductModel> products;
    HomeProductAdapter productAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Set from the first page's response only; loadMoreProducts compares each later page against
     * this value.
     */
    private int totalPages;
    private LoadingDialog progressDialog;
    String userId = "";
    String searchText = "";
    /**
     * Pages are numbered from 1. currentPage goes up as more pages are loaded, back by one when a
     * page fails to load, and is never reset in this class.
     */
    int firstPage = 1;
    private int currentPage = firstPage;
    /**
     * True while a later page is in flight; the scroll listener asks for nothing more until it is
     * cleared.
     */
    private boolean loadingMore = false;
    /**
     * Once true, the scroll listener stops asking for pages; nothing in this class sets it back to
     * false.
     */
    private boolean lastPageReached = false;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        products = new ArrayList<>();

        setupViews(rootView);
        return rootView;
    }

    private void setupViews(View rootView) {

        progressDialog = LoadingDialog.create(getContext());
        userId = PrefHelper.getPreference(getContext(), "USER_ID");

        recyclerView = rootView.findViewById(R.id.recyclerview_home);
        LinearLayout mainLayout = rootView.findViewById(R.id.linear_main);
        // This horizontal layout manager is replaced below by a vertical one before the adapter is
        // attached, so the list ends up vertical.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // The request is only queued here. Its callback runs later on the main thread, after
            // productAdapter below has been created and attached.
            loadProducts(userId, currentPage, searchText);
        }

        productAdapter = new HomeProductAdapter(getContext(), this);
        // This same manager instance is the one passed to EndlessScrollListener below.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(productAdapter);

        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMoreItems() {
                // The flag is set before the request is queued so repeated scroll callbacks do not
                // request the same page twice. A failed request clears it and steps the page back,
                // so the next scroll asks for that page again.
                loadingMore = true;
                currentPage++;
                loadMoreProducts(userId, currentPage, searchText);
            }
        });

        productAdapter.setListener(new HomeProductAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(String productId, String productName) {
                // The product id and name go to ProductDetailsActivity as the extras "product_id"
                // and "product_name".
                startActivity(new Intent(getActivity(), ProductDetailsActivity.class).putExtra("product_id", productId).putExtra("product_name", productName));
            }
        });
    }


    /**
     * Replays the fall-down layout animation on the whole list. notifyDataSetChanged makes every
     * row bind again, and scheduleLayoutAnimation plays the animation on the next layout pass.
     * Only the first page uses it.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    public void loadProducts(String userId, final int page, String search) {
        try {
            // Only the first page shows this dialog; both onResponse and onFailure dismiss it.
            progressDialog.show();
            Map<String, String> token = new HashMap<>();
            // The header name and value both come from string resources and are sent with every
            // product request.
            token.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            Map<String, String> param = new HashMap<String, String>();
            param.put("login_user_id", userId);
            // The page number travels in the "per_page" parameter. The first page always sends an
            // empty search_text, whatever search holds.
            param.put("per_page", String.valueOf(page));
            param.put("search_text", "");

            Map<String, String> paramCompany = new HashMap<String, String>();
            paramCompany.put("company_id", PrefHelper.getPreference(getContext(), "company_id"));
            paramCompany.put("per_page", String.valueOf(page));
            paramCompany.put("search_text", "");

            for (String key : param.keySet()) {
                Log.d("Map=key", key + "==" + param.get(key));
            }

            ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

            final Call<HomeProductResponceModel> call;
            // The same preference is read again in loadMoreProducts, so both requests hit the same
            // endpoint as long as the preference does not change between them.
            if (PrefHelper.getBooleanPreference(getContext(), "ComapanyChoice")) {
                call = apiService.getCompanyProducts(token, paramCompany);
            } else {
                call = apiService.getHomeProducts(token, param);
            }

            call.enqueue(new Callback<HomeProductResponceModel>() {
                @Override
                public void onResponse(Call<HomeProductResponceModel> call, Response<HomeProductResponceModel> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            HomeProductResponceModel productModels = response.body();
                            try {
                                // The body carries its own status code. An HTTP success with any
                                // code other than 200 only shows the server's message.
                                if (response.body().getCode() == 200) {
                                    totalPages = response.body().getTotalPage();
                                    products = parseProducts(response);

                                    productAdapter.addProducts(products);
                                    runLayoutAnimation(recyclerView);
                                    // Decides whether more pages exist. With page 1 and totalPages
                                    // 3, a loading footer is added and scrolling may ask for page
                                    // 2. With totalPages 1, the last page is reached. With
                                    // totalPages 0, page exceeds it, and the last page is also
                                    // marked as reached.
                                    if (page <= totalPages) {
                                        if (page != totalPages) {
                                            productAdapter.addLoadingFooter();
                                        } else {
                                            lastPageReached = true;
                                        }
                                    } else {
                                        lastPageReached = true;
                                    }
                                } else {
                                    PrefHelper.showMessage(getContext(), productModels.getMessage());
                                }
                            } catch (Exception ex) {
                                // Any exception while handling a successful body falls back to
                                // showing that body's message.
                                PrefHelper.showMessage(getContext(), productModels.getMessage());
                            }
                        } else {
                            PrefHelper.showMessage(getContext(), getString(R.string.technical_error));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        PrefHelper.showMessage(getContext(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<HomeProductResponceModel> call, Throwable t) {
                    progressDialog.dismiss();
                    PrefHelper.showMessage(getContext(), getString(R.string.error));
                }
            });

        } catch (Exception e) {
            PrefHelper.showMessage(getContext(), getResources().getString(R.string.api_catch_call));
        }
    }

    private void loadMoreProducts(String userId, final int pageindex, String search) {

        Map<String, String> token = new HashMap<>();
        token.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> param = new HashMap<String, String>();
        param.put("login_user_id", userId);
        param.put("per_page", String.valueOf(pageindex));
        param.put("search_text", search);

        Map<String, String> paramCompany = new HashMap<String, String>();
        paramCompany.put("company_id", PrefHelper.getPreference(getContext(), "company_id"));
        paramCompany.put("per_page", String.valueOf(pageindex));
        paramCompany.put("search_text", search);

        for (String key : param.keySet()) {
            Log.d("Map=key", key + "==" + param.get(key));
        }

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        final Call<HomeProductResponceModel> call;
        if (PrefHelper.getBooleanPreference(getContext(), "ComapanyChoice")) {
            call = apiService.getCompanyProducts(token, paramCompany);
        } else {
            call = apiService.getHomeProducts(token, param);
        }

        call.enqueue(new Callback<HomeProductResponceModel>() {
            @Override
            public void onResponse(Call<HomeProductResponceModel> call, Response<HomeProductResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        HomeProductResponceModel productModels = response.body();
                        // The footer added after the previous page is removed before the new rows
                        // are appended, and another is added after them if more pages remain.
                        productAdapter.removeLoadingFooter();
                        loadingMore = false;
                        products = parseProducts(response);

                        productAdapter.addProducts(products);
                        // Uses totalPages from the first response: with totalPages 3, page 2 adds
                        // a footer and page 3 marks the last page.
                        if (pageindex != totalPages) {
                            productAdapter.addLoadingFooter();
                        } else {
                            lastPageReached = true;
                        }
                    } else {
                        loadingMore = false;
                        currentPage--;
                        PrefHelper.showMessage(getContext(), getString(R.string.technical_error));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    PrefHelper.showMessage(getContext(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HomeProductResponceModel> call, Throwable t) {
                loadingMore = false;
                currentPage--;
                PrefHelper.showMessage(getContext(), getString(R.string.error));
            }
        });
    }

    /**
     * Returns the body's data list as it stands; callers assign it to products and pass it to
     * productAdapter.addProducts.
     */
    private List<HomeProductModel> parseProducts(Response<HomeProductResponceModel> response) {
        HomeProductResponceModel productModels = response.body();
        return productModels.getData();
    }
}
