/*
 * Shows a toast with the given text and maps the app's two-value ToastLength onto the platform's
 * long or short duration.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class MsgUtils {

    public enum ToastLength {
        SHORT, LONG
    }

    public static void showToast(Context context, int type, String message, ToastLength length) {
        // Any value other than LONG, null included, gives the short duration.
        Toast.makeText(context, message, length == ToastLength.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
