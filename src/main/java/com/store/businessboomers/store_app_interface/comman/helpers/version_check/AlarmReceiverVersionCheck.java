/*
 * Starts ActionServiceVersionCheck whenever the alarm broadcast arrives, without reading the
 * incoming intent.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.version_check;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiverVersionCheck extends BroadcastReceiver {

    /**
     * Request code for the alarm PendingIntent; its string form also serves as the notification
     * channel id.
     */
    public static final int REQUEST_CODE = 16061;

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent i = new Intent(context, ActionServiceVersionCheck.class);
        context.startService(i);
        Log.d("HLog", "Received");
    }
}
