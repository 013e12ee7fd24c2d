package com.store.businessboomers.store_app_interface.comman.helpers.cart_alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.store.businessboomers.store_app_interface.Splash_View;

/**
 * BroadcastReceiver that opens the splash screen when the logout alarm fires.
 */
public class LogoutAlarmReceiver extends BroadcastReceiver {

    // This needs to be the same as the request code when the alarm was scheduled.
    public static final int REQUEST_LOGOUT_CODE = 231496;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent has no activity flags, so starting it from a receiver's non-activity context
        // may be refused.
        Intent loginIntent = new Intent(context, Splash_View.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }
}
