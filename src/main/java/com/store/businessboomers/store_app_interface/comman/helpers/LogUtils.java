/*
 * Writes error-level messages to the Android log under the single fixed tag "store_app".
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.util.Log;

/**
 * Logging under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "store_app";

    public static void LOGE(String message) {
        Log.e(TAG, message);
    }
}
