/*
 * Feeds a RecyclerView with share-target apps identified by package name. Each row shows the
 * installed app's icon and a title derived from the package name. Taps are reported by position to
 * an OnItemClickListener set through setOnItemClickListener. The owning ProductDetailsActivity
 * supplies the list and the context used for icons and inflation.
 */
package app.product.adapter;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvedor.R;
import com.norvedor.activity.ProductDetailsActivity;
import com.norvedor.model.WhatsappShareModel;

import java.util.ArrayList;

public class WhatsappShareAdapter extends RecyclerView.Adapter<WhatsappShareAdapter.ViewHolder> {

    ArrayList<WhatsappShareModel> models;
    ProductDetailsActivity activity;

    public WhatsappShareAdapter(ProductDetailsActivity activity, ArrayList<WhatsappShareModel> models) {
        this.activity = activity;
        this.models = models;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        LinearLayout container;
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            titleView = view.findViewById(R.id.txt_title);
            container = view.findViewById(R.id.linear_main);
        }


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WhatsappShareModel model = models.get(position);
        PackageManager appInfo = activity.getPackageManager();
        try {
            // A package that is not installed leaves the row without an icon.
            Drawable appIcon = activity.getApplicationContext().getPackageManager().getApplicationIcon(model.getPackagename());
            holder.imageView.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Clearing the drawable matters because holders are recycled; without it, the row
            // would keep the icon from an earlier binding.
            holder.imageView.setImageDrawable(null);
        }

        // The business package gets a fixed title. Every other name has each "com." removed, so
        // "com.whatsapp" shows as "whatsapp", while "org.example" stays unchanged.
        if (model.getPackagename().equalsIgnoreCase("com.whatsapp.w4b")){
            holder.titleView.setText("Business Whatsapp");
        }else {
            holder.titleView.setText(model.getPackagename().replace("com.",""));
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing. The position passed is the one this
                // holder was bound with.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.list_whatsapp, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called; it is read at tap time, so it may be set after
     * rows are bound.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
