/*
 * Arms and cancels the single wake-up alarm that drives the version check. Both methods build the
 * same broadcast PendingIntent to AlarmReceiverVersionCheck with REQUEST_CODE, so the system
 * treats them as one alarm: scheduling again replaces the earlier trigger, and cancelAlarm removes
 * it. Errors are printed and swallowed.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.version_check;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.GregorianCalendar;
import java.util.Random;

public class AlarmHelperVersionCheck {
    /**
     * When now is true the trigger is epoch 0, a time already past, so the alarm fires at once;
     * otherwise it fires 10*60*60*1000 = 36,000,000 ms, ten hours, after the current wall-clock
     * time.
     */
    public static void scheduleAlarm(Context context, boolean now) {
        try {
            new Random();

            // Set the alarm here.
            Long triggerTime = new GregorianCalendar().getTimeInMillis() + 10 * 60 * 60 * 1000;
            Log.d("HLog", String.valueOf(triggerTime));
            Intent intentAlarm = new Intent(context.getApplicationContext(), AlarmReceiverVersionCheck.class);

            // Create the PendingIntent
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, AlarmReceiverVersionCheck.REQUEST_CODE, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);// Getting the alarm manager

            // From API 23 setExactAndAllowWhileIdle lets the alarm fire during Doze, while older
            // releases use setExact; a null AlarmManager skips scheduling without any error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (alarmManager != null) {
                    if (now) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, 0, alarmIntent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, alarmIntent);
                    }

                }
            } else {
                if (now) {
                    if (alarmManager != null) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, 0, alarmIntent);
                    }

                } else {
                    if (alarmManager != null) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, alarmIntent);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * FLAG_CANCEL_CURRENT drops the matching PendingIntent and builds a new one with an equal
     * intent, which cancel still matches, so the pending alarm is removed.
     */
    public static void cancelAlarm(Context context) {
        try {
            // Cancel alarms
            Intent intent = new Intent(context.getApplicationContext(), AlarmReceiverVersionCheck.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, AlarmReceiverVersionCheck.REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);// Getting the alarm manager
            // Cancel alarms
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
