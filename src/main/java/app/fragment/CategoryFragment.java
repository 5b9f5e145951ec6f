/*
 * Builds a vertical list of product categories from the company list passed in the fragment
 * arguments under "companyModels", and opens the product list screen when a category is tapped.
 * onCreateView inflates the layout and hands it to setupList, which reads the arguments, fills the
 * categories field and wires the adapter's click callback. That callback reads the same categories
 * field by position, so the list shown and the list looked up are the same object.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.product.adapter.CategoryAdapter;

import com.norvedor.R;
import com.norvedor.activity.ProductListActivity;
import com.norvedor.model.company.CompanyCategoryModel;
import com.norvedor.model.company.CompanyModel;

import java.util.ArrayList;

/**
 * {@link Fragment} subclass.
 */
public class CategoryFragment extends Fragment {

    RecyclerView recyclerView;
    ArrayList<CompanyCategoryModel> categories;
    ArrayList<CompanyModel> companyModels;

    public CategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categoty, container, false);
        setupList(rootView);
        return rootView;
    }

    private void setupList(View rootView) {

        companyModels = new ArrayList<>();
        // The arguments must be set before the view is created. A missing "companyModels" entry
        // yields null, and then no adapter is attached, so the list stays empty.
        companyModels = (ArrayList<CompanyModel>) getArguments().getSerializable("companyModels");

        categories = new ArrayList<>();

        Log.d("SIZECATEGORY", "---" + (companyModels != null ? companyModels.size() : 0));
        if (companyModels != null) {

            // only the categories of the last company are kept
            for (int i = 0; i < companyModels.size(); i++) {
                categories = (ArrayList<CompanyCategoryModel>) companyModels.get(i).getCategory();
            }

            recyclerView = rootView.findViewById(R.id.recyclerview_category);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), categories);
            recyclerView.setAdapter(categoryAdapter);
            categoryAdapter.setOnCategoryClickListener(new CategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int position) {
                    // The category id and name go to ProductListActivity as the extras
                    // "category_id" and "category_name". Position indexes the same categories list
                    // the adapter was built from.
                    startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("category_id", categories.get(position).getId()).putExtra("category_name", categories.get(position).getCategoryName()));
                }
            });
        }
    }
}
