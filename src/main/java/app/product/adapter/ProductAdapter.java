/*
 * Lists companies by name, one list_company row each, from the list MainActivity hands in. A tap
 * reports the company's id and name rather than a row index, so the listener needs no access to
 * the list. At most one listener is held, and it can be replaced at any time.
 */
package app.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvedor.R;
import com.norvedor.activity.MainActivity;
import com.norvedor.model.CompantListModel;

import java.util.ArrayList;

/**
 * The companies linked to the user's mobile number, in the main screen's company dialog. A tap
 * reports the company's id and name.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.CompanyHolder> {

    private final MainActivity activity;
    private final ArrayList<CompantListModel> companies;
    /**
     * Null until setOnItemClickListener is called, so taps made earlier are ignored.
     */
    private OnItemClickListener listener;

    public ProductAdapter(MainActivity activity, ArrayList<CompantListModel> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_company, parent, false);
        return new CompanyHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyHolder holder, int position) {
        // The entry is captured as final so the click listener sends the id and name of the
        // company bound to this row at its most recent bind.
        final CompantListModel company = companies.get(position);
        holder.nameText.setText(company.getCompany());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both values are passed exactly as the model returns them; the id stays a
                    // String.
                    listener.onItemClick(company.getId(), company.getCompany());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the company's id and display name together, so the caller can act on the company
     * without an index lookup.
     */
    public interface OnItemClickListener {
        void onItemClick(String id, String name);
    }

    public class CompanyHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public CompanyHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_company_name);
        }
    }
}
