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
        // A receiver's context is not an activity, so the splash starts in a new task.
        Intent loginIntent = new Intent(context, Splash_View.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }
}
