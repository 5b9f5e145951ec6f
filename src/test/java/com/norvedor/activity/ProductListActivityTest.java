/*
 * Robolectric tests of the product list screen for one category. The shared helper starts the test
 * server, stores company id "1" and launches ProductListActivity for category id "12", named
 * "Sarees". One test checks the action bar title, the row count, the name and price in one row,
 * and that tapping that row starts ProductDetailsActivity with the product's id and name. The
 * other launches inside TestServer.refusing and checks that an AlertDialog ends up shown and that
 * every LoadingDialog that was shown is closed.
 */
package com.norvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvedor.R;
import com.norvedor.TestServer;
import com.norvedor.util.LoadingDialog;
import com.norvedor.util.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the screen has started its
     * work by the time the activity is returned.
     */
    private static ProductListActivity openSarees() throws Exception {
        TestServer.start();
        // The company id is stored before the activity is built, so it is already in preferences
        // from onCreate on.
        PrefHelper.putString(RuntimeEnvironment.getApplication(), "company_id", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("category_id", "12").putExtra("category_name", "Sarees");
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCategorysProductsAndATapOpensDetails() throws Exception {
        ProductListActivity activity = openSarees();
        assertEquals("Sarees", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview_company_prduct);
        // The adapter is awaited before rows are counted, because asserting at once could find no
        // adapter yet.
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getItemCount());
        // A RecyclerView has child views only after layout, and 2000 pixels give room for the
        // second row, so getChildAt(1) is the row at adapter position 1.
        TestServer.layOut(list, 2000);
        assertEquals("Cotton Saree", ((TextView) list.getChildAt(1).findViewById(R.id.txt_product_name)).getText().toString());
        assertEquals("₹ 999", ((TextView) list.getChildAt(1).findViewById(R.id.txt_rs)).getText().toString());

        list.getChildAt(1).performClick();
        // Robolectric records the started intent instead of opening the screen, so its target
        // class and extras can be read here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("product_id"));
        assertEquals("Cotton Saree", next.getStringExtra("product_name"));
    }

    @Test
    public void refusedCallClosesTheLoadingDialogAndSaysSo() throws Exception {
        TestServer.refusing(() -> {
            // The lambda cannot throw a checked exception, so the helper's Exception is wrapped in
            // an AssertionError, which fails the test and keeps the cause.
            try {
                openSarees();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The wait runs inside the refusing block, so the dialog is produced while calls are
            // still refused.
            TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        });
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // getShownDialogs also lists dialogs dismissed since they were shown, so each
        // LoadingDialog found here must have been closed by the time of the error.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog) {
                assertFalse(dialog.isShowing());
            }
        }
    }
}
