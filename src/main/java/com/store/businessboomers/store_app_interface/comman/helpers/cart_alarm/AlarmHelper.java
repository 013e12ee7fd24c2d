package com.store.businessboomers.store_app_interface.comman.helpers.cart_alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.GregorianCalendar;
import java.util.Random;

/**
 * Helper to schedule alarms using the [AlarmManager].
 */
public class AlarmHelper {

    /**
     * Helper method to schedule an alarm. Handles all devices and Android versions.
     *
     * @param context     Application context.
     */
    public static void scheduleAlarm(Context context) {
        try {
            // Picks a random delay between 1 and 4 hours, both ends included, so reminders do not
            // land at one fixed time.
            Random rand=new Random();
            int low = 60*60*1000;
            // Four hours is 14,400,000 ms, well inside int range, so high-low+1 cannot overflow.
            int high =4*60*60*1000;
            int  delay= rand.nextInt(high-low+1)+low;

            Long alarmTimeAtUTC = new GregorianCalendar().getTimeInMillis() + delay;

            Log.d("HLog", String.valueOf(alarmTimeAtUTC));

            // 1. Set up the pending intent that is triggered when the alarm sounds.
            Intent alertIntent = new Intent(context.getApplicationContext(), AbandonedCartAlarmReceiver.class);
            // FLAG_UPDATE_CURRENT with the shared REQUEST_CODE replaces any earlier alarm, so only
            // one reminder is pending at a time.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    AbandonedCartAlarmReceiver.REQUEST_CODE, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // 2. Initialize and set the alarm according the Android OS version.
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Schedule exact alarm when device is in idle, using the most accurate method
                // available.
                if (manager != null) {
                    // setExactAndAllowWhileIdle still fires during Doze; plain set could be held
                    // back until the device wakes.
                    manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTimeAtUTC, pendingIntent);
                }
            } else {
                if (manager != null) {
                    manager.set(AlarmManager.RTC_WAKEUP, alarmTimeAtUTC, pendingIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel any pending alarms.
     */
    public static void cancelAlarm(Context context) {
        // Cancelling depends on the same receiver class and REQUEST_CODE as scheduleAlarm; any
        // other value would miss that alarm.
        try {
            // Create intent
            Intent alertIntent = new Intent(context.getApplicationContext(), AbandonedCartAlarmReceiver.class);

            // Get pending intent
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    AbandonedCartAlarmReceiver.REQUEST_CODE, alertIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // Get alarm manager
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Cancel the alarm
            if (manager != null) {
                // Errors are only printed, so callers cannot tell whether the cancel worked.
                manager.cancel(pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
