package com.norvedor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is online, and the display forms of names, cities and phone numbers. */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** "red cotton shirt" becomes "Red Cotton Shirt". */
    public static String formatTitle(String text) {
        return StringUtil.toDisplayName(text);
    }

    /** As formatTitle; a missing city gives "". */
    public static String formatCity(String city) {
        return StringUtil.toDisplayText(city);
    }

    /** A 10-digit number is split 5 + 5, "9876543210" to "98765 43210"; others stay as they are. */
    public static String formatPhoneNumber(String number) {
        if (number != null && number.matches("\\d{10}")) {
            return number.substring(0, 5) + " " + number.substring(5);
        }
        return number;
    }
}
