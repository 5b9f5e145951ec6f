/*
 * Shows a list of FilterList key/value pairs as list_product_spec rows, one row per entry, with
 * the key followed by a colon and the value beside it.
 */
package app.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvedor.R;
import com.norvedor.model.product.FilterList;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.SpecHolder> {

    /**
     * Held by reference as passed in; after the caller changes it, the adapter must be notified
     * for the rows to update.
     */
    private ArrayList<FilterList> filters;
    private Context context;


    public FilterAdapter(Context context,ArrayList<FilterList> filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public void onBindViewHolder(SpecHolder holder, int position) {
        // A null or empty key or value sets empty text explicitly, so a recycled row does not keep
        // the previous entry's text; a key "Color" with value "Red" shows "Color:" and "Red".
        FilterList spec = filters.get(position);
        if (!TextUtils.isEmpty(spec.getKey())){
            holder.nameText.setText(spec.getKey()+":");
        } else holder.nameText.setText("");
        if (!TextUtils.isEmpty(spec.getValue())){
            holder.valueText.setText(spec.getValue());
        } else holder.valueText.setText("");
    }

    @Override
    public FilterAdapter.SpecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.list_product_spec, parent, false);
        return new SpecHolder(item);
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    public class SpecHolder extends RecyclerView.ViewHolder{

        TextView nameText,valueText;

        public SpecHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            valueText = (TextView) itemView.findViewById(R.id.txt_value);
        }
    }
}
