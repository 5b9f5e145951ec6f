/*
 * Drives the company picker of the main screen against the shared test REST server. Each test
 * stores a logged-in mobile number, builds MainActivity, and then waits on the main looper until
 * the server's answer shows up as a dialog, a toast or a stored preference. The number decides
 * what the server returns: 9876543210 has two linked companies, and 9000000003 has none. Picking a
 * company stores its id, name, WhatsApp number and a choice flag, then reloads the home feed.
 * Adding a company by code checks the field locally before asking the server.
 */
package com.norvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvedor.MainScreen;
import com.norvedor.R;
import com.norvedor.TestServer;
import com.norvedor.util.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fragment.HomeFragment;
import app.product.adapter.HomeProductAdapter;

@RunWith(RobolectricTestRunner.class)
public class CompanyChoiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    /**
     * The server must be running before the activity makes its first call. TestServer.start
     * creates it only once per sandbox, so calling it before every test is cheap.
     */
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Each row is cast straight to a TextView, which means a company row is a bare text view. Rows
     * exist as children only after awaitCompanyList has laid the list out.
     */
    private String rowText(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    @Test
    public void pickShowsLinkedCompaniesAndSetsTheCompany() {
        // Opening the screen loads this number's companies into the dialog without any tap.
        activity = MainScreen.open("9876543210");
        RecyclerView list = MainScreen.awaitCompanyList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Sunrise Textiles", rowText(list, 0));
        assertEquals("Blue Ocean Ceramics", rowText(list, 1));

        // The company's details arrive through a further call. The test therefore waits until the
        // WhatsApp number is stored before it checks the button and the other preferences.
        list.getChildAt(1).performClick();
        TestServer.await(() -> !PrefHelper.getString(context, "company_whatsapp_number").isEmpty());
        assertEquals("+919822200001", PrefHelper.getString(context, "company_whatsapp_number"));
        assertEquals("Blue Ocean Ceramics", ((MaterialButton) activity.findViewById(R.id.btn_company_change)).getText().toString());
        assertEquals("2", PrefHelper.getString(context, "company_id"));
        assertEquals("Blue Ocean Ceramics", PrefHelper.getString(context, "company_name"));
        assertTrue(PrefHelper.getBoolean(context, "ComapanyChoice"));
        // a new home feed, of that company alone: its 8 products
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(home instanceof HomeFragment);
        RecyclerView feed = home.getView().findViewById(R.id.recyclerview_home);
        // The feed loads on its own after the pick, so the count is polled. The count of 8 is the
        // picked company's products alone.
        TestServer.await(() -> feed.getAdapter().getItemCount() == 8);
        assertEquals("Glazed Floor Tile", ((HomeProductAdapter) feed.getAdapter()).getProduct(0).getProductName());
    }

    @Test
    public void resetReturnsToNoCompany() {
        activity = MainScreen.open("9876543210");
        // pickCompany waits for the company data, so the reset below acts on a company that has
        // really been chosen.
        MainScreen.pickCompany(0);
        activity.findViewById(R.id.btn_company_change).performClick();
        MainScreen.awaitCompanyList();
        // The reset button lives in the company dialog, not in the activity. The assertions follow
        // with no waiting, so the reset takes effect at once, without a server round trip.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();

        assertFalse(PrefHelper.getBoolean(context, "ComapanyChoice"));
        assertEquals("Select Comapany", ((MaterialButton) activity.findViewById(R.id.btn_company_change)).getText().toString());
    }

    @Test
    public void noLinkedCompanyShowsTheServersMessage() {
        activity = MainScreen.open("9000000003");
        // No company list comes for this number; the server's message is shown as a toast instead.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No company is linked to this mobile number. Add one with its code.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The add item is clicked only after the first toast from the startup lookup has appeared. The
     * newest dialog is then taken to be the add dialog.
     */
    private Dialog openAddDialog() {
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(activity).clickMenuItem(R.id.navigation_company_add);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Polls for android.R.id.message, the message view of a standard AlertDialog, because the
     * alert opens only when the server has answered.
     */
    private String awaitAlert() {
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void emptyCodeShowsTheFieldErrorAndKeepsTheDialog() {
        activity = MainScreen.open("9000000004");
        Dialog dialog = openAddDialog();
        // With an empty code, the error is set synchronously on the layout and the dialog stays
        // open; no call is made.
        dialog.findViewById(R.id.btn_add).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Enter Company Code", ((TextInputLayout) dialog.findViewById(R.id.layout_company_code)).getError().toString());
    }

    @Test
    public void validCodeLinksTheCompany() {
        activity = MainScreen.open("9000000005");
        Dialog dialog = openAddDialog();
        ((TextInputEditText) dialog.findViewById(R.id.edt_company_code)).setText("GRN-2290");
        dialog.findViewById(R.id.btn_add).performClick();
        // The add dialog closes as soon as the button is clicked, before the server answers. The
        // alert then carries the server's confirmation.
        assertFalse(dialog.isShowing());
        assertEquals("Green Leaf Spices is added to your companies.", awaitAlert());

        activity.findViewById(R.id.btn_company_change).performClick();
        RecyclerView list = MainScreen.awaitCompanyList();
        // For this number, the newly linked company is the only entry.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Green Leaf Spices", rowText(list, 0));
    }

    @Test
    public void unknownCodeShowsTheRefusal() {
        activity = MainScreen.open("9000000006");
        Dialog dialog = openAddDialog();
        ((TextInputEditText) dialog.findViewById(R.id.edt_company_code)).setText("NOPE-0000");
        dialog.findViewById(R.id.btn_add).performClick();
        assertEquals("Invalid company code", awaitAlert());
        // A refused code leaves the user on this screen: no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
