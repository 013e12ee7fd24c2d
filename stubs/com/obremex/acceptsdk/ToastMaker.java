package com.obremex.acceptsdk;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for com.obremex.acceptsdk.ToastMaker (the Accept payment SDK: billing, not to be had):
 * shows a message as a toast.
 */
public class ToastMaker {
    public static void displayLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void displayShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
