package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the app's in-app broadcasts: the action "@string/bc" with the message type under
 * "@string/mn", which the screens' receivers switch on.
 */
public class BroadcastHelper {

    public static void sendInform(Context context, String type) {
        // An empty intent carries only the action, the type and the package.
        sendInform(context, type, new Intent());
    }

    /** The value goes under "@string/bc_e", e.g. the product code to open. */
    public static void sendInform(Context context, String type, String value) {
        Intent intent = new Intent();
        intent.putExtra("@string/bc_e", value);
        sendInform(context, type, intent);
    }

    /** The intent's own extras travel with the message. */
    public static void sendInform(Context context, String type, Intent intent) {
        // Overwrites any action the caller set on the intent.
        intent.setAction("@string/bc");
        intent.putExtra("@string/mn", type);
        // Limiting the broadcast to the app's own package means receivers in other apps never get
        // it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
