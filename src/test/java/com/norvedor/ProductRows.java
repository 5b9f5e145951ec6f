package com.norvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Checks on the product rows that the home feed and the search results share. */
public final class ProductRows {

    /** Binds one row to the product at 0, then to the one at 1, which has nothing known. */
    public static void assertReusedRowShowsNothingOfTheFirst(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, RecyclerView parent) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        View row = holder.itemView;
        adapter.onBindViewHolder(holder, 0);
        Drawable picture = ((ImageView) row.findViewById(R.id.img_product)).getDrawable();
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) row.findViewById(R.id.txt_product_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.txt_product_description)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.linear_rs).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_ask_prices).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.relative_off).getVisibility());
        assertNotSame(picture, ((ImageView) row.findViewById(R.id.img_product)).getDrawable());
    }
}
