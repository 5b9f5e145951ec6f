/*
 * Checks the mobile-number gate of LoginActivity without any server. A number of exactly ten
 * digits, sent either by the button or by the keyboard's done action, stores the login flag and
 * the number, then starts MainActivity in a cleared task. Any other input shows a toast, starts
 * nothing and leaves the flag unset.
 */
package com.norvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.norvedor.R;
import com.norvedor.util.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private LoginActivity activity;
    private EditText mobileField;

    @Before
    public void open() {
        // setup() runs create, start and resume, so the views can be looked up right away.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        mobileField = activity.findViewById(R.id.edt_mobile_number);
    }

    /**
     * getNextStartedActivity takes the intent out of the queue. CLEAR_TASK is checked as a single
     * bit, so other flags on the intent do not affect this check.
     */
    private void assertLoggedInAs(String number) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(PrefHelper.getBoolean(context, "IsLogin"));
        assertEquals(number, PrefHelper.getString(context, "mobile_no"));
    }

    @Test
    public void tenDigitNumberBySubmitOpensMain() {
        mobileField.setText("9876543210");
        activity.findViewById(R.id.btn_submit).performClick();
        assertLoggedInAs("9876543210");
    }

    @Test
    public void tenDigitNumberByKeyboardActionOpensMain() {
        mobileField.setText("9123456780");
        // Sends the done action the way the soft keyboard would, without pressing the button.
        mobileField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertLoggedInAs("9123456780");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lettersOrAnotherLengthShowTheMessageAndStay() {
        // The inputs are all letters, digits mixed with letters, nine digits and eleven digits;
        // each one breaks the ten-digit rule in its own way.
        for (String wrong : new String[]{"abcdefghij", "98765abc12", "987654321", "98765432101"}) {
            // The toast is cleared so that each input is judged only by its own toast. The input
            // is also passed as the assertion message, so a failure names the input that caused
            // it.
            ShadowToast.reset();
            mobileField.setText(wrong);
            activity.findViewById(R.id.btn_submit).performClick();
            assertEquals(wrong, "Please Enter Valid 10 Digit Phone Number", ShadowToast.getTextOfLatestToast());
            assertNull(wrong, shadowOf(activity).getNextStartedActivity());
        }
        // After all four attempts, the login flag was never set.
        assertFalse(PrefHelper.getBoolean(context, "IsLogin"));
    }
}
