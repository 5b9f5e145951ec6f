/*
 * Shows home-screen products in a RecyclerView with an optional load-more row at the end. Items
 * are appended through addProduct, which addProducts and addLoadingFooter both use.
 * addLoadingFooter adds an empty HomeProductModel and sets loadMoreShown, and getItemViewType then
 * treats that last slot as a footer until removeLoadingFooter takes it off. onBindViewHolder fills
 * each product row with a Glide image, a display-cased name, HTML details, either a selling price
 * or an ask-price block, and a discount badge derived from selling price and MRP. Taps on a row go
 * to the OnProductClickListener given through setListener.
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
import com.norvedor.model.home.HomeProductModel;
import com.norvedor.util.PrefHelper;
import com.norvedor.util.StringUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEMS_VIEW = 0;
    private static final int LOADING = 1;
    /**
     * Supplies the context, resources and Glide lifecycle used for image loading while binding
     * product rows.
     */
    HomeFragment fragment;
    private List<HomeProductModel> products;
    private Context context;
    /**
     * True from addLoadingFooter until removeLoadingFooter; while true, the last index of products
     * is drawn as the footer row, not as a product.
     */
    private boolean loadMoreShown = false;
    /**
     * Read by the footer branch of onBindViewHolder to choose between the spinner and the error
     * text; a null errorMessage falls back to error_msg_unknown.
     */
    private boolean errorShown = false;
    private String errorMessage;
    private OnProductClickListener listener;

    public HomeProductAdapter(Context context,HomeFragment fragment) {

        this.context = context;
        this.fragment = fragment;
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
     * Removes the last item on the assumption that it is the footer placeholder, so call it only
     * while the footer is shown; on an empty list getProduct(-1) throws IndexOutOfBoundsException.
     * The flag is cleared before removal so the new last row is typed as a product when it is next
     * bound.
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
     * Each append notifies one insertion at the new last index, so the fifth item is reported at
     * position 4; addProducts calls this once per item, giving n insert events for n posts.
     */
    public void addProduct(HomeProductModel post) {
        products.add(post);
        notifyItemInserted(products.size() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // At the footer position this is the empty placeholder model, which the LOADING branch
        // does not read.
        final HomeProductModel view_all_pro = products.get(position);

        switch (getItemViewType(position)) {
            case ITEMS_VIEW:
                final ProductHolder productHolder = (ProductHolder) holder;

                // A new spinner drawable is built on every bind and handed to Glide as the
                // placeholder while the image loads.
                CircularProgressDrawable cp = new CircularProgressDrawable(fragment.getContext());
                cp.setStrokeWidth(5f);
                cp.setCenterRadius(25f);
                cp.setColorSchemeColors(new int[]{fragment.getResources().getColor(R.color.colorAccent)});
                cp.start();

                // The image is loaded only when an images path exists, yet the URL comes from
                // getProductImages500. Without one, a reused row shows img_not_found rather than
                // the previous product's picture.
                if (!TextUtils.isEmpty(view_all_pro.getImagesPath())) {
                    Glide.with(fragment).load(view_all_pro.getProductImages500()).apply(new RequestOptions().placeholder(cp).error(R.drawable.img_not_found)).into(productHolder.productImage);
                } else Glide.with(fragment).load(R.drawable.img_not_found).into(productHolder.productImage);
                if (!TextUtils.isEmpty(view_all_pro.getProductName())) {
                    // The name is lowercased before StringUtil.toDisplayName, so the shown casing
                    // depends on that helper, not on the server value.
                    productHolder.nameText.setText("" + StringUtil.toDisplayName(view_all_pro.getProductName().toLowerCase()));

                } else productHolder.nameText.setText("");
                if (!TextUtils.isEmpty(view_all_pro.getProductDetails())) {

                    productHolder.descriptionText.setText("" + Html.fromHtml(view_all_pro.getProductDetails()));
                } else productHolder.descriptionText.setText("");
                // Both stay 0 when a price is missing or empty before the dot; the discount check
                // below needs both non-zero, so a missing selling price hides the badge.
                int selling_price = 0, mrp_price = 0;
                if (!TextUtils.isEmpty(view_all_pro.getSellPrice())) {

                    // Only the part before the first dot is shown and parsed: "1499.00" gives
                    // 1499, while ".50" splits into an empty first part and falls back to the
                    // ask-price block.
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
                        // The badge needs the selling price strictly below MRP; equal or higher
                        // prices hide it.
                        if (selling_price != 0 && mrp_price != 0 && selling_price < mrp_price) {
                            try {

                                // Integer division floors the kept share before subtracting:
                                // selling 750 against MRP 1000 gives 100 - 75 = 25, shown as
                                // "25%Off"; selling 999 gives 100 - 99 = 1. Selling 5 against 1000
                                // gives 100 - 0 = 100, which the next check hides.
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

                // The click listener is reattached on each bind so it captures this row's model;
                // setListener must have been called before a tap.
                productHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onProductClick(view_all_pro.getId(), view_all_pro.getProductName());
                    }
                });

                break;


            case LOADING:

                LoadMoreHolder loadingHolder = (LoadMoreHolder) holder;

                // Both branches set both views, so a recycled footer shows exactly one of spinner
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

    public HomeProductModel getProduct(int position) {
        return products.get(position);
    }

    /**
     * Appends in list order through addProduct; while the footer is shown these land after the
     * placeholder, so remove the footer first.
     */
    public void addProducts(List<HomeProductModel> posts) {
        for (HomeProductModel post : posts) {
            addProduct(post);
        }
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    // The last row is the load-more row while the footer is shown
    @Override
    public int getItemViewType(int position) {
        // With 11 items and the footer shown, position 10 is LOADING and 0 to 9 are ITEMS_VIEW;
        // with the footer off, all 11 are products.
        return (position == products.size() - 1 && loadMoreShown) ? LOADING : ITEMS_VIEW;
    }


    /**
     * Gets the id and name of the tapped product as stored in the model, without the display
     * casing used on screen.
     */
    public interface OnProductClickListener {

        void onProductClick(String product_id, String productName);

    }

    /**
     * Views of list_company_top_product, looked up by id before ButterKnife.bind runs on the same
     * item view.
     */
    protected class ProductHolder extends RecyclerView.ViewHolder {

        TextView descriptionText;
        TextView priceText;
        TextView piecesText;
        RelativeLayout detailsLayout;
        LinearLayout askPriceLayout;
        RelativeLayout offLayout;
        TextView offText;
        LinearLayout priceLayout;

        ImageView productImage;
        TextView nameText;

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


            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Views of the item_progress footer: the spinner plus the error layout and its text.
     */
    protected class LoadMoreHolder extends RecyclerView.ViewHolder {

        private LinearLayout errorLayout;
        private TextView errorText;
        private AVLoadingIndicatorView loadProgress;

        public LoadMoreHolder(View itemView) {

            super(itemView);
            loadProgress = (AVLoadingIndicatorView) itemView.findViewById(R.id.loadmore_progress);
            ImageButton retryButton = (ImageButton) itemView.findViewById(R.id.loadmore_retry);
            errorText = (TextView) itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);
        }


    }


}
