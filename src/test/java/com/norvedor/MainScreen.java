package com.norvedor;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norvedor.activity.MainActivity;
import com.norvedor.util.PrefHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as a logged-in user sees it, with the company dialog and the tabs. */
public final class MainScreen {

    public static MainActivity open(String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        PrefHelper.putBoolean(context, "IsLogin", true);
        PrefHelper.putString(context, "mobile_no", mobile);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The company dialog, once the list has come, with its rows laid out. */
    public static RecyclerView awaitCompanyList() {
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestServer.layOut(list, 400);
        return list;
    }

    /** Picks the company at that row of the dialog and waits for its data. */
    public static void pickCompany(int row) {
        Context context = RuntimeEnvironment.getApplication();
        awaitCompanyList().getChildAt(row).performClick();
        TestServer.await(() -> !PrefHelper.getString(context, "company_whatsapp_number").isEmpty());
    }

    /** Selects a bottom tab and returns the fragment it shows. */
    public static Fragment selectTab(MainActivity activity, int position) {
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        TestServer.settle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown.isAdded());
        return shown;
    }
}
