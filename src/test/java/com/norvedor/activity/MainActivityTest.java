/*
 * Checks the logout and exit confirmations of MainActivity for a number that has no linked
 * company. Before each test the shared server is started, the screen is opened, and the startup
 * toast is awaited so the company lookup has finished. The tests then work the app's own dialog
 * through its tvOne message and its tvDone and tvClose buttons.
 */
package com.norvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    /** Logged in with a number that no company is linked to. */
    @Before
    public void open() throws Exception {
        TestServer.start();
        activity = MainScreen.open("9000000001");
        // Waiting for the first toast keeps the startup lookup from showing a dialog after a test
        // has opened one.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Asserts that the newest dialog is showing and carries the expected message, then returns it
     * so the caller can press one of its buttons.
     */
    private Dialog openCustomDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tvOne)).getText().toString());
        return dialog;
    }

    @Test
    public void logoutYesClearsPreferencesAndOpensLoginAlone() {
        shadowOf(activity).clickMenuItem(R.id.navigation_logout);
        openCustomDialog(context.getString(R.string.message_logout)).findViewById(R.id.tvDone).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
        assertFalse(PrefHelper.getBoolean(context, "IsLogin"));
        // After logout, mobile_no reads back as an empty string, so the stored number has been
        // removed.
        assertEquals("", PrefHelper.getString(context, "mobile_no"));
    }

    @Test
    public void logoutNoClosesTheDialog() {
        shadowOf(activity).clickMenuItem(R.id.navigation_logout);
        Dialog dialog = openCustomDialog(context.getString(R.string.message_logout));
        dialog.findViewById(R.id.tvClose).performClick();

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Choosing No leaves the login intact and starts nothing.
        assertTrue(PrefHelper.getBoolean(context, "IsLogin"));
    }

    @Test
    public void backWithoutReviewAsksToExitAndYesFinishes() {
        // The back press asks through the same custom dialog, this time with the exit message, and
        // Done finishes the activity.
        activity.onBackPressed();
        openCustomDialog(context.getString(R.string.message_exit_app)).findViewById(R.id.tvDone).performClick();
        assertTrue(activity.isFinishing());
    }
}
