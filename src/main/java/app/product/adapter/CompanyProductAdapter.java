/*
 * Binds each product in the activity's list to a list_company_top_product row. Each row shows the
 * name, the HTML-rendered details, the whole-rupee sell price with its unit, and the image from
 * getProductImages500, with img_not_found shown if loading fails. The adapter reads the list it
 * was given, not a copy. Taps pass the row's index to at most one listener, which the activity
 * sets through setListener.
 */
package app.product.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvedor.R;
import com.norvedor.activity.ProductListActivity;
import com.norvedor.model.company.CompanyProductDetailsModel;

import java.util.ArrayList;

/** One category's products of a company; a tap reports the product's position. */
public class CompanyProductAdapter extends RecyclerView.Adapter<CompanyProductAdapter.ProductHolder> {

    private final ProductListActivity activity;
    private final ArrayList<CompanyProductDetailsModel> products;
    /**
     * Null until setListener is called, so taps made earlier are ignored.
     */
    private OnProductClickListener listener;

    public CompanyProductAdapter(ProductListActivity activity, ArrayList<CompanyProductDetailsModel> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_company_top_product, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        CompanyProductDetailsModel product = products.get(position);
        holder.nameText.setText(product.getProductName());
        // TextUtils.isEmpty is true for null as well, so missing details never reach
        // Html.fromHtml. The markup in the details shows as styling, not as raw tags.
        if (!TextUtils.isEmpty(product.getProductDetails())) {
            holder.descriptionText.setText(Html.fromHtml(product.getProductDetails()));
        }
        // The split uses an escaped dot, so "450.00" gives ["450", "00"] and the row shows "₹
        // 450". A price with no dot, such as "450", is its own first part. The unit is shown after
        // a slash, as " /Piece", only when a price exists.
        if (!TextUtils.isEmpty(product.getSellPrice())) {
            // Only the part before the decimal point, as in the other product lists.
            holder.priceText.setText("₹ " + product.getSellPrice().split("\\.")[0]);
            holder.piecesText.setText(" /" + product.getProductUnit());
        }
        // Glide ties the load to the activity's lifecycle and swaps in img_not_found when the
        // request fails.
        Glide.with(activity).load(product.getProductImages500()).apply(new RequestOptions().error(R.drawable.img_not_found)).into(holder.productImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProductClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The listener is read when a row is tapped, so it may be set before or after the list is
     * shown.
     */
    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public interface OnProductClickListener {
        void onProductClick(int position);
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        /**
         * priceText fills txt_rs and piecesText fills txt_pices; both are set only when the
         * product has a sell price.
         */
        TextView nameText, descriptionText, priceText, piecesText;

        public ProductHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.img_product);
            nameText = itemView.findViewById(R.id.txt_product_name);
            descriptionText = itemView.findViewById(R.id.txt_product_description);
            priceText = itemView.findViewById(R.id.txt_rs);
            piecesText = itemView.findViewById(R.id.txt_pices);
        }
    }
}
