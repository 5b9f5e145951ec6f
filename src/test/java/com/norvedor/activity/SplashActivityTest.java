/*
 * Robolectric tests of the splash screen. Before each test the server starts and its version
 * answer is held as a JsonObject, which tests edit through its data, logout and code fields to
 * steer the screen. After each test the saved keys are copied back. launch builds the activity and
 * waits until it either starts another activity or shows a dialog, and returns that intent or
 * null. The tests cover first run, a session that is logged in, an equal and an older version,
 * forced logout, no network, and an error code.
 */
package com.norvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.norvedor.R;
import com.norvedor.TestServer;
import com.norvedor.util.PrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tests change the server's answer by editing this object before calling launch.
     */
    private JsonObject version;
    private JsonObject originalVersion;
    private SplashActivity activity;

    @Before
    public void startServer() throws Exception {
        version = TestServer.start().version();
        // A deep copy, so edits to version during the test leave the saved values unchanged.
        originalVersion = version.deepCopy();
    }

    @After
    public void restoreVersion() {
        // Each saved key is put back on the shared object, so the next test starts from the file's
        // values for those keys.
        for (String key : originalVersion.keySet()) {
            version.add(key, originalVersion.get(key));
        }
    }

    /** Starts the splash screen and waits for the screen it opens, or for a dialog. */
    private Intent launch() {
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.avi));
        ShadowActivity shadow = shadowOf(activity);
        // A lambda cannot assign a local, so a one-element array holds the intent.
        // getNextStartedActivity removes the intent it returns, so it has to be kept at the moment
        // the wait ends.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadow.getNextStartedActivity()) != null || ShadowDialog.getLatestDialog() != null);
        return next[0];
    }

    @Test
    public void firstRunStoresContactsAndOpensLogin() {
        // Without IsLogin the screen opens login and stores the contact values from the version
        // answer under "number", "video" and "whatsapp".
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("9876500001", PrefHelper.getString(context, "number"));
        assertEquals("norvedor-how-to", PrefHelper.getString(context, "video"));
        assertEquals("9876500002", PrefHelper.getString(context, "whatsapp"));
    }

    @Test
    public void loggedInOpensMain() {
        PrefHelper.putBoolean(context, "IsLogin", true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void sameVersionAsServerProceeds() {
        // The required version equals the app's own code, so the screen goes on and launch returns
        // an intent.
        version.addProperty("data", SplashActivity.getVersionCode(context));
        assertNotNull(launch());
    }

    @Test
    public void olderVersionAsksForUpdateAndYesOpensStore() {
        // A required version one above the app's own gives no started activity but a dialog.
        version.addProperty("data", SplashActivity.getVersionCode(context) + 1);
        PrefHelper.putBoolean(context, "IsLogin", true);
        assertNull(launch());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Without a forced logout the session is kept.
        assertTrue(PrefHelper.getBoolean(context, "IsLogin"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norvedor", store.getDataString());
    }

    @Test
    public void forcedLogoutClearsPreferencesBeforeTheUpdate() {
        version.addProperty("data", SplashActivity.getVersionCode(context) + 1);
        // With logout set, preferences are cleared before the update dialog: IsLogin reads false,
        // and both mobile_no and the contact "number" read as empty.
        version.addProperty("logout", true);
        PrefHelper.putBoolean(context, "IsLogin", true);
        PrefHelper.putString(context, "mobile_no", "9876543210");
        assertNull(launch());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PrefHelper.getBoolean(context, "IsLogin"));
        assertEquals("", PrefHelper.getString(context, "mobile_no"));
        assertEquals("", PrefHelper.getString(context, "number"));
    }

    @Test
    public void offlineShowsTheErrorMessage() {
        // With a null active network, the shadow ConnectivityManager reports no connection, so the
        // screen shows R.string.error and hides the spinner.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(launch());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.error), message.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void refusedCallShowsTheErrorMessage() {
        // Only the code field of the answer is changed to 503, and the screen then shows
        // R.string.technical_error.
        version.addProperty("code", 503);
        assertNull(launch());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.technical_error), message.getText().toString());
    }
}
