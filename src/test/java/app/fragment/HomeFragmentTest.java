/*
 * Robolectric tests of the home product feed in MainActivity, each opened for mobile 9000000002.
 * That number's feed has 28 products served 10 a page. Setup waits for the first page, 10 products
 * plus a load-more row. Scrolling to the end asks for the next page through the list's scroll
 * listener, and TestServer can be made to refuse or drop requests to check the error toasts and
 * the retry.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvedor.MainScreen;
import com.norvedor.ProductRows;
import com.norvedor.R;
import com.norvedor.TestServer;
import com.norvedor.activity.MainActivity;
import com.norvedor.activity.ProductDetailsActivity;
import com.norvedor.model.home.HomeProductModel;
import com.norvedor.util.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.product.adapter.HomeProductAdapter;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        TestServer.start();
        activity = MainScreen.open("9000000002");
        // The feed's list lives in the activity's view tree once MainActivity has shown
        // HomeFragment.
        list = activity.findViewById(R.id.recyclerview_home);
        // 11 rows means 10 products plus the load-more row.
        awaitRows(11);
    }

    private void awaitRows(int count) {
        // The assertion repeats the check, so a wait that ends early fails with the actual count.
        TestServer.await(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** Scrolls to the end of the list, as the user would, to load the next page. */
    private void scrollToEnd() {
        // Laying the list out gives it real child views, so scrollBy can move it and the scroll
        // listener sees visible positions.
        TestServer.layOut(list, 400);
        // 100000 pixels is past any content, so the list stops at its last row.
        list.scrollBy(0, 100000);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageShowsProductsAndScrollingLoadsUntilTheLastPage() {
        HomeProductAdapter adapter = (HomeProductAdapter) list.getAdapter();
        // 28 products, 10 a page: the first page and the load-more row
        assertEquals(1, adapter.getItemViewType(10));
        scrollToEnd();
        // Page two brings 20 products plus the load-more row, 21 rows in all.
        awaitRows(21);
        scrollToEnd();
        // The third page holds the last 8 products, 28 in total. No load-more row follows, so
        // index 27 is a product row of type 0.
        awaitRows(28);
        assertEquals(0, adapter.getItemViewType(27));
        scrollToEnd();
        // Scrolling again once the last page is shown loads nothing, so the count stays at 28.
        TestServer.settle();
        assertEquals(28, adapter.getItemCount());
    }

    @Test
    public void rowShowsNameDescriptionPriceUnitAndDiscount() {
        // A 2000-pixel height lays out at least the first three rows.
        TestServer.layOut(list, 2000);
        View first = list.getChildAt(0);
        assertEquals("Cotton Shirt", text(first, R.id.txt_product_name));
        assertEquals("Cotton Shirt from Sunrise Textiles, sold by the piece.", text(first, R.id.txt_product_description).trim());
        assertEquals("₹ 450", text(first, R.id.txt_rs));
        assertEquals(" /Piece", text(first, R.id.txt_pices));
        assertEquals(View.VISIBLE, first.findViewById(R.id.relative_off).getVisibility());
        // The badge text has no space, "25%Off", and shows only when the sell price is below the
        // MRP.
        assertEquals("25%Off", text(first, R.id.txt_off));
        // Denim Shirt sells at its MRP: no badge
        View third = list.getChildAt(2);
        assertEquals("Denim Shirt", text(third, R.id.txt_product_name));
        assertEquals(View.GONE, third.findViewById(R.id.relative_off).getVisibility());
    }

    @Test
    public void pickedCompanyFeedsItsOwnProducts() {
        // With ComapanyChoice true and company_id "3", a new HomeFragment loads that company's
        // products instead of the general feed.
        PrefHelper.putBoolean(context, "ComapanyChoice", true);
        PrefHelper.putString(context, "company_id", "3");
        HomeFragment companyFeed = new HomeFragment();
        activity.showFragment(companyFeed);
        // Settling lets the fragment transaction and its first request finish before the test
        // reads the fragment's view.
        TestServer.settle();
        list = companyFeed.getView().findViewById(R.id.recyclerview_home);
        // Green Leaf Spices has 6 products: one page, no load-more row
        awaitRows(6);
        assertEquals("Black Pepper", ((HomeProductAdapter) list.getAdapter()).getProduct(0).getProductName());
    }

    @Test
    public void tapOpensProductDetails() {
        TestServer.layOut(list, 2000);
        // The tap target is the row's relative_details area. The second row is Linen Shirt,
        // product id "2".
        list.getChildAt(1).findViewById(R.id.relative_details).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("product_id"));
        assertEquals("Linen Shirt", next.getStringExtra("product_name"));
    }

    @Test
    public void reusedRowShowsNothingOfTheLastProduct() {
        HomeFragment feed = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A separate adapter holding Cotton Shirt and then an empty model lets ProductRows bind
        // the second product into the row the first used.
        HomeProductAdapter adapter = new HomeProductAdapter(context, feed);
        adapter.addProduct(((HomeProductAdapter) list.getAdapter()).getProduct(0));
        adapter.addProduct(new HomeProductModel());
        // Cotton Shirt, 25 % off, then a product with nothing known
        ProductRows.assertReusedRowShowsNothingOfTheFirst(adapter, list);
    }

    @Test
    public void failedNextPageIsAskedForAgainOnTheNextScroll() throws Exception {
        // While the server refuses, the page request fails and the toast shows technical_error.
        TestServer.refusing(() -> {
            scrollToEnd();
            TestServer.await(() -> context.getString(R.string.technical_error).equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(context.getString(R.string.technical_error), ShadowToast.getTextOfLatestToast());
        // During an outage the server cannot be reached, and the toast shows error instead.
        TestServer.outage(() -> {
            // Scrolling back 100 pixels first makes the next scroll move the list, so onScrolled
            // runs and asks for the page again.
            list.scrollBy(0, -100);
            scrollToEnd();
            TestServer.await(() -> context.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(context.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        list.scrollBy(0, -100);
        scrollToEnd();
        // The third try loads page two as 21 rows. Index 10, the first product of page two, is
        // Georgette Saree, so no page was skipped by the failed tries.
        awaitRows(21);
        assertEquals("Georgette Saree", ((HomeProductAdapter) list.getAdapter()).getProduct(10).getProductName());
    }

    @Test
    public void unreachableServerOnOpeningSaysSo() throws Exception {
        TestServer.outage(() -> {
            // Opening the screen while the server is unreachable shows the error toast on the
            // first load.
            MainScreen.open("9000000002");
            TestServer.await(() -> context.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(context.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
