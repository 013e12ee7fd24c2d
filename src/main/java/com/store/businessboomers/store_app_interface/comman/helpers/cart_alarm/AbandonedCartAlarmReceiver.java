package com.store.businessboomers.store_app_interface.comman.helpers.cart_alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * BroadcastReceiver to handle local notification broadcasts.
 */
public class AbandonedCartAlarmReceiver extends BroadcastReceiver {

    // This needs to be the same as the request code when the alarm was scheduled.
    public static final int REQUEST_CODE = 27072;

    /**
     * Every broadcast to this receiver starts a service run, whatever the intent holds.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Start service to handle notification creation.
        Intent cartService = new Intent(context, AbandonedCartService.class);
        // The receiver only starts the service, which does the network check and builds the
        // notification away from onReceive.
        context.startService(cartService);
        Log.d("HLog","Received");
    }
}
