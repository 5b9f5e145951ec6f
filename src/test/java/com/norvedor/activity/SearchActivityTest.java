/*
 * Robolectric tests of the search screen, with the test server started before each test. The
 * search helper builds a fresh SearchActivity, submits the text through its SearchView and waits
 * for an exact row count. awaitRows is used again after scrolling, refreshing or retrying.
 * scrollToEnd lays the list out and scrolls far past its end, so the next page is asked for. The
 * tests cover paging with a load-more row, a second query replacing the first, search limited to
 * one company from preferences, the empty-query dialog, pull-to-refresh, a failed page with retry,
 * reuse of a row, and opening details.
 */
package com.norvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvedor.ProductRows;
import com.norvedor.R;
import com.norvedor.TestServer;
import com.norvedor.model.home.HomeProductModel;
import com.norvedor.util.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.product.adapter.SearchProductAdapter;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by search or by a test, then read by the helpers, so awaitRows and scrollToEnd work only
     * after one of these has set activity and list.
     */
    private SearchActivity activity;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * setQuery with true submits the text as pressing search would. rows counts every adapter row,
     * footer included: "a" gives 11, which is ten products plus the load-more row.
     */
    private SearchProductAdapter search(String text, int rows) {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view_search);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(text, true);
        return awaitRows(rows);
    }

    private SearchProductAdapter awaitRows(int count) {
        TestServer.await(() -> list.getAdapter().getItemCount() == count);
        // The count is checked again so that a mismatch fails with the expected and actual
        // numbers.
        assertEquals(count, list.getAdapter().getItemCount());
        return (SearchProductAdapter) list.getAdapter();
    }

    private void scrollToEnd() {
        TestServer.layOut(list, 400);
        // 100000 pixels is far beyond the content laid out in 400, so the list always reaches its
        // last row.
        list.scrollBy(0, 100000);
    }

    @Test
    public void submittedTextShowsMatchesPageByPage() {
        // 18 names hold an "a": a page of 10 with the load-more row, then the last 8
        SearchProductAdapter adapter = search("a", 11);
        // View type 1 at position 10 is the load-more row after the first ten products.
        assertEquals(1, adapter.getItemViewType(10));
        for (int i = 0; i < 10; i++) {
            assertTrue(adapter.getProduct(i).getProductName().toLowerCase().contains("a"));
        }
        scrollToEnd();
        awaitRows(18);
        // After the second page there are 18 rows and position 17 has type 0, a product row, so no
        // footer follows the last eight products (positions 10 to 17).
        assertEquals(0, adapter.getItemViewType(17));
    }

    @Test
    public void secondQueryListsOnlyItsOwnMatches() {
        // Both pages are loaded first, so the second query has to replace all 18 rows, not just
        // the first page.
        search("a", 11);
        scrollToEnd();
        awaitRows(18);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("saree", true);
        // Six matches fit within one page of ten, so no footer row is expected.
        SearchProductAdapter adapter = awaitRows(6);
        for (int i = 0; i < 6; i++) {
            assertTrue(adapter.getProduct(i).getProductName().toLowerCase().contains("saree"));
        }
    }

    @Test
    public void pickedCompanySearchesOnlyItsProducts() {
        // The keys are used as spelled. With the choice set and company id "2", "a" gives seven
        // rows, and each product id must fall between 15 and 22.
        PrefHelper.putBoolean(context, "ComapanyChoice", true);
        PrefHelper.putString(context, "company_id", "2");
        SearchProductAdapter adapter = search("a", 7);
        for (int i = 0; i < 7; i++) {
            int id = Integer.parseInt(adapter.getProduct(i).getId());
            assertTrue("product " + id + " is not Blue Ocean's", id >= 15 && id <= 22);
        }
    }

    @Test
    public void emptyTextAsksForAName() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The handler is called directly with empty text, without the SearchView. The answer is a
        // dialog, whose message view is found by android.R.id.message.
        activity.onQueryTextSubmit("");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please Enter Product Name", message.getText().toString());
    }

    @Test
    public void pullToRefreshClearsAndReloadsEverything() throws Exception {
        search("tile", 4);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swap_refresh);
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private field
        // mListener and calls onRefresh as a swipe would. This depends on that field name in the
        // library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The list is already empty on return from onRefresh, before any answer comes back. The
        // reload then lists 11 rows starting with "Cotton Shirt", not the four "tile" rows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("Cotton Shirt", awaitRows(11).getProduct(0).getProductName());
    }

    @Test
    public void failedPageShowsTheErrorRowAndRetryLoadsIt() throws Exception {
        search("a", 11);
        TestServer.outage(() -> {
            scrollToEnd();
            // The list is laid out on each poll, because findViewHolderForAdapterPosition returns
            // null for a row that has not been laid out and the footer must show its latest
            // binding.
            TestServer.await(() -> {
                TestServer.layOut(list, 400);
                RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(10);
                return footer != null && footer.itemView.findViewById(R.id.loadmore_errorlayout).getVisibility() == View.VISIBLE;
            });
        });
        View footer = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals(View.VISIBLE, footer.findViewById(R.id.loadmore_errorlayout).getVisibility());
        assertEquals(context.getString(R.string.error_msg_unknown),
                ((TextView) footer.findViewById(R.id.loadmore_errortxt)).getText().toString());

        // The retry runs after the outage block has ended, so the repeated request can succeed.
        footer.findViewById(R.id.loadmore_retry).performClick();
        TestServer.layOut(list, 400);
        footer = list.findViewHolderForAdapterPosition(10).itemView;
        // Right after the click, and before page two arrives, the footer has swapped its error
        // layout for the progress view.
        assertEquals(View.GONE, footer.findViewById(R.id.loadmore_errorlayout).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.loadmore_progress).getVisibility());
        awaitRows(18);
    }

    @Test
    public void reusedRowShowsNothingOfTheLastProduct() {
        SearchProductAdapter shown = search("saree", 6);
        SearchProductAdapter adapter = new SearchProductAdapter(context, activity);
        adapter.addProduct(shown.getProduct(0));
        // A product with no fields set follows one with known values, so a holder reused from the
        // first must clear each value rather than keep it.
        adapter.addProduct(new HomeProductModel());
        // Silk Saree, 22 % off, then a product with nothing known
        ProductRows.assertReusedRowShowsNothingOfTheFirst(adapter, list);
    }

    @Test
    public void tapOpensProductDetails() {
        search("saree", 6);
        TestServer.layOut(list, 2000);
        // Here the click goes to the inner relative_details view, not the row itself. The first
        // "saree" row is product "9", "Silk Saree".
        list.getChildAt(0).findViewById(R.id.relative_details).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("product_id"));
        assertEquals("Silk Saree", next.getStringExtra("product_name"));
    }
}
