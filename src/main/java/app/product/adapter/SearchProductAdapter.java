/*
 * Shows search results in a RecyclerView, with a load-more footer at the end that can switch to an
 * error state with retry. Items are appended through addProduct; addLoadingFooter adds an empty
 * HomeProductModel and sets loadMoreShown, so getItemViewType draws the last slot as a footer
 * until removeLoadingFooter or clear drops it. setErrorState toggles that footer between spinner
 * and error text, and a tap on the error area or retry button clears the error and calls
 * SearchActivity.retryPageLoad. Product rows show image, name as received, HTML details, price or
 * ask-price block and a discount badge, and taps report position, id and name to
 * OnSearchItemClickListener.
 */
package app.product.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvedor.R;
import com.norvedor.activity.SearchActivity;
import com.norvedor.model.home.HomeProductModel;
import com.norvedor.util.PrefHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes: getItemViewType returns one of them and both onCreateViewHolder and
     * onBindViewHolder switch on it.
     */
    private static final int ITEMS_VIEW = 0;
    private static final int LOADING = 1;
    /**
     * Provides context, resources and the Glide lifecycle for binding, and receives retryPageLoad
     * when the footer's retry is tapped.
     */
    SearchActivity activity;
    private List<HomeProductModel> products;
    private Context context;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear; while true, the last index of
     * products is the footer row.
     */
    private boolean loadMoreShown = false;
    /**
     * Set by setErrorState and read when the footer is bound: true shows the error layout, false
     * the spinner.
     */
    private boolean errorShown = false;
    /**
     * Keeps the last non-null message given to setErrorState; while null, the footer shows
     * error_msg_unknown.
     */
    private String errorMessage;
    private OnSearchItemClickListener listener;

    public SearchProductAdapter(Context context, SearchActivity activity) {

        this.context = context;
        this.activity = activity;
        products = new ArrayList<>();
        PrefHelper.getString(context, "user_id");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEMS_VIEW:
                View v1 = inflater.inflate(R.layout.list_company_top_product, parent, false);
                viewHolder = new ProductHolder(v1);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadMoreHolder(v2);
                break;
        }
        return viewHolder;

    }

    // Appends an empty placeholder item that is rendered as the load-more row
    public void addLoadingFooter() {
        loadMoreShown = true;
        addProduct(new HomeProductModel());
    }

    /**
     * Clears the flag first so no remaining row is typed as a footer, then removes item 0
     * repeatedly, one notifyItemRemoved each, until the list is empty; 20 items fire 20 removal
     * events.
     */
    public void clear() {
        loadMoreShown = false;
        while (getItemCount() > 0) {
            removeProduct(getProduct(0));
        }
    }

    /**
     * Assumes the last item is the placeholder from addLoadingFooter, so call it only while the
     * footer is shown; on an empty list getProduct(-1) throws IndexOutOfBoundsException. Clearing
     * the flag first makes the new last row bind as a product.
     */
    public void removeLoadingFooter() {
        loadMoreShown = false;
        int position = products.size() - 1;
        HomeProductModel item = getProduct(position);

        if (item != null) {
            products.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {

        return products == null ? 0 : products.size();

    }

    /**
     * Appends and reports one insertion at the new last index; addProducts and addLoadingFooter
     * both go through here.
     */
    public void addProduct(HomeProductModel post) {
        products.add(post);
        notifyItemInserted(products.size() - 1);
    }

    public HomeProductModel getProduct(int position) {
        return products.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // For the footer position this is the empty placeholder, which the LOADING branch ignores.
        final HomeProductModel view_all_pro = products.get(position);

        switch (getItemViewType(position)) {
            case ITEMS_VIEW:
                final ProductHolder productHolder = (ProductHolder) holder;

                // A new spinner per bind serves as Glide's placeholder; img_not_found covers both
                // a failed load and a model with no images path.
                CircularProgressDrawable cp = new CircularProgressDrawable(activity);
                cp.setStrokeWidth(5f);
                cp.setCenterRadius(25f);
                cp.setColorSchemeColors(new int[]{activity.getResources().getColor(R.color.colorAccent)});
                cp.start();

                if (!TextUtils.isEmpty(view_all_pro.getImagesPath())) {
                    Glide.with(activity).load(view_all_pro.getProductImages500()).apply(new RequestOptions().placeholder(cp).error(R.drawable.img_not_found)).into(productHolder.productImage);
                } else Glide.with(activity).load(R.drawable.img_not_found).into(productHolder.productImage);
                if (!TextUtils.isEmpty(view_all_pro.getProductName())) {
                    // The name is shown as received, with no case change.
                    productHolder.nameText.setText("" + view_all_pro.getProductName());

                } else productHolder.nameText.setText("");
                if (!TextUtils.isEmpty(view_all_pro.getProductDetails())) {

                    productHolder.descriptionText.setText("" + Html.fromHtml(view_all_pro.getProductDetails()));
                } else productHolder.descriptionText.setText("");
                // Stay 0 unless a non-empty integer part is parsed; the discount badge needs both
                // non-zero.
                int selling_price = 0, mrp_price = 0;
                if (!TextUtils.isEmpty(view_all_pro.getSellPrice())) {

                    // Only the integer part before the first dot counts: "320.50" shows "₹ 320"; a
                    // value like ".99" leaves an empty first part and shows the ask-price block.
                    String[] sellingPrice = view_all_pro.getSellPrice().split("\\.");
                    if (!sellingPrice[0].isEmpty()) {
                        productHolder.priceLayout.setVisibility(View.VISIBLE);
                        productHolder.askPriceLayout.setVisibility(View.GONE);
                        selling_price = Integer.valueOf(sellingPrice[0]);
                        productHolder.priceText.setText("₹ " + sellingPrice[0]);
                        productHolder.piecesText.setText(" /" + view_all_pro.getProductUnit());
                    } else {
                        productHolder.priceLayout.setVisibility(View.GONE);
                        productHolder.askPriceLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    productHolder.priceLayout.setVisibility(View.GONE);
                    productHolder.askPriceLayout.setVisibility(View.VISIBLE);
                }


                if (!TextUtils.isEmpty(view_all_pro.getMrpPrice())) {

                    String[] mrpPrice = view_all_pro.getMrpPrice().split("\\.");
                    if (!mrpPrice[0].isEmpty()) {
                        mrp_price = Integer.valueOf(mrpPrice[0]);
                        if (selling_price != 0 && mrp_price != 0 && selling_price < mrp_price) {
                            try {

                                // Whole-number division: selling 450 against MRP 600 gives 45000 /
                                // 600 = 75, so "25%Off"; selling 1 against 200 gives 100 / 200 =
                                // 0, so 100, and the badge is hidden.
                                int percentage = ((100 - ((selling_price * 100) / mrp_price)));
                                if (percentage != 0 && percentage < 100) {
                                    productHolder.offLayout.setVisibility(View.VISIBLE);
                                    productHolder.offText.setText(percentage + "" + "%Off");
                                } else productHolder.offLayout.setVisibility(View.GONE);

                            } catch (Exception ex) {
                                System.out.println("Catch" + ex.getMessage());
                            }

                        } else productHolder.offLayout.setVisibility(View.GONE);
                    } else productHolder.offLayout.setVisibility(View.GONE);
                    Log.d("RATE", "MRP:-" + mrp_price + "Selling" + selling_price);
                } else productHolder.offLayout.setVisibility(View.GONE);

                // Rebound on every bind so it captures this row's position and model; setListener
                // must have been called before a tap.
                productHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onProductClick(position, view_all_pro.getId(), view_all_pro.getProductName());
                    }
                });

                break;


            case LOADING:

                LoadMoreHolder loadingHolder = (LoadMoreHolder) holder;

                // Each branch sets both views, so a recycled footer shows exactly one of spinner
                // or error.
                if (errorShown) {
                    loadingHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadingHolder.loadProgress.setVisibility(View.GONE);
                    loadingHolder.errorText.setText(errorMessage == null ? context.getString(R.string.error_msg_unknown) : errorMessage);
                } else {
                    loadingHolder.errorLayout.setVisibility(View.GONE);
                    loadingHolder.loadProgress.setVisibility(View.VISIBLE);
                }

                break;
        }

    }


    /**
     * Appends in order via addProduct; with the footer shown the new items would follow the
     * placeholder, so remove the footer first.
     */
    public void addProducts(List<HomeProductModel> posts) {
        for (HomeProductModel post : posts) {
            addProduct(post);
        }
    }

    /**
     * Flips the footer between error and spinner and asks for the last row to be rebound; a null
     * message keeps the earlier one.
     */
    public void setErrorState(boolean state, String message) {
        this.errorShown = state;
        notifyItemChanged(products.size() - 1);
        if (message != null) {
            errorMessage = message;
        }
    }

    public void setListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    // The last row is the load-more row while the footer is shown
    @Override
    public int getItemViewType(int position) {
        // With 6 items and the footer shown, position 5 is LOADING; after removeLoadingFooter all
        // 5 remaining rows are ITEMS_VIEW.
        return (position == products.size() - 1 && loadMoreShown) ? LOADING : ITEMS_VIEW;
    }

    /**
     * Locates the item with List.indexOf, which compares with equals; an absent item is ignored
     * and, with duplicates, only the first match is removed.
     */
    public void removeProduct(HomeProductModel post) {

        int position = products.indexOf(post);
        if (position > -1) {
            products.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Reports the tapped row's bound position with its product id and name.
     */
    public interface OnSearchItemClickListener {

        void onProductClick(int position, String product_id, String p_name);

    }

    protected class ProductHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView nameText;
        TextView descriptionText;
        TextView priceText;
        TextView piecesText;
        RelativeLayout detailsLayout;
        LinearLayout askPriceLayout;
        RelativeLayout offLayout;
        TextView offText;
        LinearLayout priceLayout;

        public ProductHolder(View itemView) {

            super(itemView);

            productImage = (ImageView) itemView.findViewById(R.id.img_product);
            nameText = (TextView) itemView.findViewById(R.id.txt_product_name);

            descriptionText = (TextView) itemView.findViewById(R.id.txt_product_description);
            priceText = (TextView) itemView.findViewById(R.id.txt_rs);
            piecesText = (TextView) itemView.findViewById(R.id.txt_pices);
            detailsLayout = (RelativeLayout) itemView.findViewById(R.id.relative_details);
            askPriceLayout = (LinearLayout) itemView.findViewById(R.id.linear_ask_prices);
            offLayout = (RelativeLayout) itemView.findViewById(R.id.relative_off);
            offText = (TextView) itemView.findViewById(R.id.txt_off);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.linear_rs);

            // Views are first found by id, then ButterKnife.bind runs on the same item view.
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Footer holder that handles retry taps itself by calling back into the adapter and the
     * activity.
     */
    protected class LoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout errorLayout;
        private ImageButton retryButton;
        private TextView errorText;
        private AVLoadingIndicatorView loadProgress;

        public LoadMoreHolder(View itemView) {

            super(itemView);
            loadProgress = (AVLoadingIndicatorView) itemView.findViewById(R.id.loadmore_progress);
            retryButton = (ImageButton) itemView.findViewById(R.id.loadmore_retry);
            errorText = (TextView) itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);

            // Both the retry button and the whole error layout trigger the same retry path.
            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loadmore_errorlayout:
                case R.id.loadmore_retry:
                    // Clearing the error first rebinds the footer as a spinner while the activity
                    // reloads the page.
                    setErrorState(false,null);
                    activity.retryPageLoad();
                    break;
            }
        }


    }


}
