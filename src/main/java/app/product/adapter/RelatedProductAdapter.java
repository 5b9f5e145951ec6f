/*
 * Shows related products on the product details screen as product_list rows, from a list passed in
 * at construction. Each bind loads the product image plus optional supplier tag and stamp images
 * through Glide, then fills name, company, city and either a price or an ask-price block. Detail,
 * quote and contact taps are forwarded with the row's bound position to the RelatedItemListener
 * given through setListener, which must be set before any tap.
 */
package app.product.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvedor.R;
import com.norvedor.activity.ProductDetailsActivity;
import com.norvedor.model.product.RelatedProductModel;
import com.norvedor.util.StringUtil;

import java.util.ArrayList;

public class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.RelatedProductHolder> {

     /**
      * Provides the context, resources and Glide lifecycle for every image load in
      * onBindViewHolder.
      */
     ProductDetailsActivity activity;
     /**
      * Held by reference as passed in; after the caller changes it, the adapter must be notified
      * for rows to update.
      */
     ArrayList<RelatedProductModel> products;
     private RelatedItemListener listener;

    public RelatedProductAdapter(ProductDetailsActivity activity,ArrayList<RelatedProductModel> products) {
        this.activity = activity;
        this.products = products;
    }



    @Override
    public void onBindViewHolder(RelatedProductHolder holder, final int position) {

        final RelatedProductModel related = products.get(position);

        // Spinner shown as the placeholder while getProductImages250 loads; if the load fails
        // Glide shows img_not_found instead.
        CircularProgressDrawable mProgress = new CircularProgressDrawable(activity);
        mProgress.setStrokeWidth(5f);
        mProgress.setCenterRadius(25f);
        mProgress.setColorSchemeColors(new int[]{activity.getResources().getColor(R.color.colorAccent)});
        mProgress.start();

        Glide.with(activity).load(related.getProductImages250()).apply(new RequestOptions().placeholder(mProgress).error(R.drawable.img_not_found)).into(holder.productImage);

        // The tag URL joins the tag_stemp_image_load string, the tag lowercased with each space
        // turned into a hyphen, "-tag", and image_extend_png; a tag "Gold Supplier" gives the
        // middle part "gold-supplier-tag". With no tag the view is hidden.
        if (!TextUtils.isEmpty(related.getSupplierTag())) {
            holder.tagImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(activity.getResources().getString(R.string.tag_stemp_image_load) + related.getSupplierTag().toLowerCase().replace(" ", "-") + "-tag" + activity.getResources().getString(R.string.image_extend_png)).into(holder.tagImage);
        } else holder.tagImage.setVisibility(View.GONE);

        // The stamp URL follows the same pattern without "-tag". With no stamp the view stays
        // visible but Glide clears it, so a recycled row does not keep another product's stamp.
        if (!TextUtils.isEmpty(related.getSupplierStamp())) {
            Glide.with(activity).load(activity.getResources().getString(R.string.tag_stemp_image_load) + related.getSupplierStamp().toLowerCase().replace(" ", "-") + activity.getResources().getString(R.string.image_extend_png)).into(holder.trademarkImage);
        } else Glide.with(activity).clear(holder.trademarkImage);
        if (!TextUtils.isEmpty(related.getProductName())) {
            holder.nameText.setText("" + StringUtil.toDisplayText(related.getProductName()));
        } else holder.nameText.setText("");
        if (!TextUtils.isEmpty(related.getRegCompany())) {
            holder.companyText.setText("" + related.getRegCompany());
        } else holder.companyText.setText("");
       // City goes through StringUtil.toDisplayText with no empty check, so null or empty handling
       // rests with that helper.
       holder.locationText.setText("" + StringUtil.toDisplayText(related.getCityName()));


        // Only the integer part before the first dot is shown: "250.75" shows "₹ 250"; an empty
        // price or one like ".75" shows the ask-price block. No discount is computed in this
        // adapter.
        if (!TextUtils.isEmpty(related.getSellPrice())) {

            String[] sellingPrice = related.getSellPrice().split("\\.");
            if (!sellingPrice[0].isEmpty()) {
                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.askPriceLayout.setVisibility(View.GONE);
                holder.rateText.setText("₹ " + sellingPrice[0]);
                holder.piecesText.setText(" /" + related.getProductUnit());
            } else {
                holder.priceLayout.setVisibility(View.GONE);
                holder.askPriceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            holder.priceLayout.setVisibility(View.GONE);
            holder.askPriceLayout.setVisibility(View.VISIBLE);
        }
        // All three callbacks pass the position captured when this row was last bound, not the
        // holder's current adapter position; each rebind refreshes it.
        holder.detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailsClick(position);
            }
        });

        holder.quoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQuoteClick(position);
            }
        });

        holder.contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContactClick(position);
            }
        });

    }

    @Override
    public RelatedProductAdapter.RelatedProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.product_list, parent, false);
        return new RelatedProductAdapter.RelatedProductHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setListener(RelatedItemListener listener) {
        this.listener = listener;
    }

    /**
     * Views of product_list, looked up by id once when the holder is created.
     */
    public class RelatedProductHolder extends RecyclerView.ViewHolder {

        ImageView tagImage;
        RelativeLayout detailsLayout;
        ImageView productImage;
        TextView nameText;
        ImageView trademarkImage;
        TextView companyText;
        TextView locationText;
        LinearLayout priceLayout, askPriceLayout;
        TextView rateText;
        TextView piecesText;
        TextView quoteButton;
        TextView contactButton;

        public RelatedProductHolder(View itemView) {
            super(itemView);
            tagImage = (ImageView) itemView.findViewById(R.id.img_tag);
            detailsLayout = (RelativeLayout) itemView.findViewById(R.id.relative_details);
            productImage = (ImageView) itemView.findViewById(R.id.img_product);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            trademarkImage = (ImageView) itemView.findViewById(R.id.img_trade_mark);
            companyText = (TextView) itemView.findViewById(R.id.txt_company_name);
            locationText = (TextView) itemView.findViewById(R.id.txt_location);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.linear_rs);
            rateText = (TextView) itemView.findViewById(R.id.txt_rate);
            piecesText = (TextView) itemView.findViewById(R.id.txt_pices);
            TextView askPricesText = (TextView) itemView.findViewById(R.id.txt_ask_prices);
            askPriceLayout = (LinearLayout) itemView.findViewById(R.id.linear_ask_prices);
            quoteButton = (TextView) itemView.findViewById(R.id.btn_guote);
            contactButton = (TextView) itemView.findViewById(R.id.btn_contact_supplier);

        }
    }

    /**
     * Row button callbacks; each receives the bound position of the tapped row.
     */
    public interface RelatedItemListener {

        void onQuoteClick(int position);
        void onContactClick(int position);
        void onDetailsClick(int position);

    }
}
