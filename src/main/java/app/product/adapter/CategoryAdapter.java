/*
 * Feeds a RecyclerView one list_category row per entry of the caller's category list and shows
 * each entry's category name. The adapter keeps the caller's list object itself, so changes the
 * caller makes show up once it notifies the adapter. Taps go to at most one listener, which can be
 * set at any time, and the caller uses the reported index to look the category up in that same
 * list.
 */
package app.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvedor.R;
import com.norvedor.model.company.CompanyCategoryModel;

import java.util.ArrayList;

/** The picked company's categories; a tap reports the category's position. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    private final Context context;
    private final ArrayList<CompanyCategoryModel> categories;
    /**
     * Null until setOnCategoryClickListener is called, so taps before then are ignored.
     */
    private OnCategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<CompanyCategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's root gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_category, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        holder.nameText.setText(categories.get(position).getCategoryName());
        // A fresh click listener is set on every bind, so a recycled row reports the position it
        // was bound to most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after the rows were bound still
                // gets the tap.
                if (listener != null) {
                    listener.onCategoryClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public CategoryHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so binding does not search the row again.
            nameText = itemView.findViewById(R.id.txt_category_name);
        }
    }
}
