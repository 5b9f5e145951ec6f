/*
 * Robolectric tests of the main screen's company tabs against TestServer; each test starts by
 * opening the screen for mobile 9876543210. Tab 1 is the category list, tab 2 the company's about
 * page and tab 3 the contact page. The categories and about tabs need a company chosen through
 * MainScreen.pickCompany first, and the first test checks what happens without one. Toasts,
 * dialogs and started intents are read through Robolectric's shadows.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvedor.MainScreen;
import com.norvedor.R;
import com.norvedor.TestServer;
import com.norvedor.activity.MainActivity;
import com.norvedor.activity.ProductListActivity;
import com.norvedor.util.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Robolectric runner gives the tests a simulated Android framework on the JVM, so activities,
 * dialogs and preferences work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyTabsTest {
    /** The about tab's sections that a company may leave empty. */
    private static final int[] OPTIONAL_SECTIONS = {R.id.linear_person_2, R.id.linera_contact,
            R.id.linear_number_of_employee, R.id.linear_toun_over, R.id.linear_website};
    /**
     * This is the same application context the app uses, so values written through PrefHelper here
     * are what the fragments read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void open() throws Exception {
        // The server must be running before the screen opens, because opening asks for the company
        // list.
        TestServer.start();
        activity = MainScreen.open("9876543210");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void companyTabsBeforeAPickAskForACompanyAndReopenTheList() {
        // Waits for the company list dialog shown on opening and closes it, so each tab below
        // starts with no dialog up.
        MainScreen.awaitCompanyList();
        ShadowDialog.getLatestDialog().dismiss();
        for (int tab = 1; tab <= 2; tab++) {
            // Clearing the shadow's record leaves getShownDialogs with only the dialogs this tab
            // opens.
            ShadowDialog.reset();
            MainScreen.selectTab(activity, tab);
            boolean asked = false;
            // Every shown dialog is scanned because the company list reopens right after the
            // alert, so the alert need not be the latest dialog.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView message = dialog.findViewById(android.R.id.message);
                asked |= message != null && message.getText().toString().equals("Please Select Company");
            }
            assertTrue("tab " + tab, asked);
            // The reopened list holds the two companies linked to 9876543210. It is closed again
            // so the next tab starts clean.
            assertEquals(2, MainScreen.awaitCompanyList().getAdapter().getItemCount());
            ShadowDialog.getLatestDialog().dismiss();
        }
        // With no company picked, the container ends back on the home feed.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void categoriesTabListsThePickedCompanysCategories() {
        // Company 0 is Sunrise Textiles, as the full-profile test below shows.
        MainScreen.pickCompany(0);
        Fragment categories = MainScreen.selectTab(activity, 1);
        assertTrue(categories instanceof CategoryFragment);
        RecyclerView list = categories.getView().findViewById(R.id.recyclerview_category);
        // Laying the list out 400 pixels tall turns rows into child views; without this,
        // getChildAt returns null.
        TestServer.layOut(list, 400);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row's root view is itself the TextView holding the category name.
        assertEquals("Shirts", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        // The second row is Sarees, and its tap passes category id "12" and its name to
        // ProductListActivity as extras.
        assertEquals("12", next.getStringExtra("category_id"));
        assertEquals("Sarees", next.getStringExtra("category_name"));
    }

    @Test
    public void aboutTabShowsTheCompanyAndHidesEmptySections() {
        // Company 1 is Blue Ocean Ceramics, whose profile leaves every optional section empty.
        MainScreen.pickCompany(1);
        Fragment about = MainScreen.selectTab(activity, 2);
        assertTrue(about instanceof CompanyAboutFragment);
        View root = about.getView();
        assertEquals("Blue Ocean Ceramics", text(root, R.id.txt_company_name));
        assertEquals("Ravi Patel", text(root, R.id.txt_person_name));
        assertEquals("Director", text(root, R.id.txt_person_post_1));
        assertEquals("+91 98222 00001", text(root, R.id.txt_person_conatct_1));
        // The registered address and its pin code are joined by a comma with no space.
        assertEquals("Plot 7, GIDC, Morbi,363642", text(root, R.id.txt_reg_address));
        assertEquals("Exporter", text(root, R.id.txt_business_type));
        assertEquals("2005", text(root, R.id.txt_year_establish));
        assertEquals("Floor and wall tiles, and sanitary ware.", text(root, R.id.txt_company_profile));
        assertEquals(4.0f, ((RatingBar) root.findViewById(R.id.ratingbar)).getRating(), 0.01f);
        // no second person, phone, head count, turnover or website
        for (int id : OPTIONAL_SECTIONS) {
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
        }
        // The business section stays visible because this company has a business type and a
        // founding year.
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_business).getVisibility());

        root.findViewById(R.id.img_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent uses a geo URI with latitude and longitude, then repeats them with the
        // company name in parentheses, the space encoded as %20.
        assertEquals("geo:22.8173,70.837?q=22.8173,70.837(Blue%20Ocean%20Ceramics)", map.getDataString());
    }

    @Test
    public void aboutTabShowsEverySectionOfAFullProfile() {
        MainScreen.pickCompany(0);
        View root = MainScreen.selectTab(activity, 2).getView();
        assertEquals("Sunrise Textiles", text(root, R.id.txt_company_name));
        assertEquals("Sales Manager", text(root, R.id.txt_person_post_2));
        assertEquals("Priya Mehta", text(root, R.id.txt_person_name_2));
        assertEquals("+91 98111 00002", text(root, R.id.txt_person_conatct_2));
        assertEquals("+91 26123 45678", text(root, R.id.txt_contact_number));
        assertEquals("51 to 100", text(root, R.id.txt_number_of_employee));
        assertEquals("5 - 10 Crore", text(root, R.id.txt_toun_over));
        assertEquals("www.sunrise-textiles.example", text(root, R.id.txt_website));
        assertEquals(4.5f, ((RatingBar) root.findViewById(R.id.ratingbar)).getRating(), 0.01f);
        // This profile fills every optional section, so each one must be visible, the mirror image
        // of the Blue Ocean case.
        for (int id : OPTIONAL_SECTIONS) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
    }

    @Test
    public void contactTabShowsTheUserAndOpensCallWhatsappAndVideo() {
        // The contact tab reads these two preferences when it opens, so they are written before
        // the tab is selected.
        PrefHelper.putString(context, "number", "9876500001");
        PrefHelper.putString(context, "video", "norvedor-how-to");
        View root = MainScreen.selectTab(activity, 3).getView();
        // The mobile shown is the one the screen was opened with, not the "number" preference.
        assertEquals("Your Mobile No. 9876543210", text(root, R.id.txt_user_mobile));

        root.findViewById(R.id.img_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in, so the test needs no call
        // permission.
        assertEquals("tel:9876500001", call.getDataString());

        root.findViewById(R.id.img_whsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=9876500001", shadowOf(activity).getNextStartedActivity().getDataString());

        root.findViewById(R.id.how_to_use_play_video).performClick();
        // The video preference becomes a vnd.youtube URI.
        assertEquals("vnd.youtube:norvedor-how-to", shadowOf(activity).getNextStartedActivity().getDataString());
        // Launching all three intents leaves the main screen open.
        assertFalse(activity.isFinishing());
    }
}
