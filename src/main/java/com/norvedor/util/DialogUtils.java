package com.norvedor.util;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Shows a message in a dialog with an OK button. */
public class DialogUtils {
    public static final DialogUtils instance = new DialogUtils();

    /** Shows nothing once the activity is finishing, since its window is going away. */
    public void showMessage(Activity activity, String text, boolean cancelable) {
        if (!activity.isFinishing()) {
            showAlert(activity, text, cancelable);
        }
    }

    public void showAlert(Context context, String text, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(cancelable)
                .setPositiveButton("OK", null)
                .show();
    }
}
