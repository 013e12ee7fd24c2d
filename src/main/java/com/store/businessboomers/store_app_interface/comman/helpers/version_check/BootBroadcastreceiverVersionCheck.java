/*
 * On any broadcast it receives, without checking the action, arms the version-check alarm ten
 * hours ahead.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.version_check;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastreceiverVersionCheck extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmHelperVersionCheck.scheduleAlarm(context, false);
    }
}
