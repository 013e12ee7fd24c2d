/*
 * Runs the periodic version check on the IntentService worker thread. When the first-notify
 * preference is unset, it re-arms the ten-hour alarm and, if the time is inside the daytime window
 * and a connection is reported, calls Utils.Update. The alarm receiver and the job service both
 * start it with startService, so while the preference stays unset the cycle repeats every ten
 * hours. FireNotif builds and posts the version notification, and FireNewAction queues a job that
 * starts this service again after about ten seconds.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.version_check;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.Splash_View;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class ActionServiceVersionCheck extends IntentService {
    /**
     * Job id used by FireNewAction; it is post-incremented on each call so every queued job gets a
     * distinct id, and as a static field it restarts from this value in each new process.
     */
    private static int kJobId = 16061013;

    public ActionServiceVersionCheck() {
        super("ActionServiceVersionCheck");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        PreferenceHelper _helper = new PreferenceHelper(getApplicationContext());
        // The null test comes first so equals is never called on a null preference value.
        if (_helper.getFirstNotifyVersionCheck() == null || _helper.getFirstNotifyVersionCheck().equals("")) {
            // Re-arms the alarm ten hours ahead before anything else, so the next run is already
            // queued even if the update below throws.
            AlarmHelperVersionCheck.scheduleAlarm(this, false);
            Date _d = new Date();
            final Calendar cal = Calendar.getInstance();
            cal.setTime(_d);
            // Packs the clock into HHMM form: 14:30 gives 1430 and 07:45 gives 745.
            int time = cal.get(Calendar.HOUR_OF_DAY) * 100 + cal.get(Calendar.MINUTE);
            // is24 is false only when the time is strictly between 800 and 2359, so 14:30 goes on
            // to the update while 08:00, 07:45 and 23:59 skip it.
            boolean is24 = time < 2359 && time > 800 ? false : true;

            if (!is24 && ConnectivityReceiver.isConnected()) {
                Utils.Update(this, false);
            }
        }
    }

    /**
     * Posts the version notification with the given text as both the short and the expanded body;
     * tapping it opens Splash_View once (FLAG_ONE_SHOT) and clears any activities above it. Any
     * exception is printed and swallowed, so a failure posts nothing and skips stopSelf.
     */
    public void FireNotif(String content) {
        try {
            Intent intent = new Intent(this, Splash_View.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.d("HLog", "Inside ActionServiceVersionCheck success");
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT);

            Bitmap _bitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The later setChannelId call replaces the channel id given to this constructor, so
            // the notification goes out on the channel named by the string form of REQUEST_CODE.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "abandonedCart")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.notf_title_version))
                    .setContentText(content)
                    .setLargeIcon(_bitmap)
                    .setAutoCancel(true).setVibrate(new long[]{2000})
                    .setChannelId(String.valueOf(AlarmReceiverVersionCheck.REQUEST_CODE))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(content);
            bigTextStyle.setBigContentTitle(getString(R.string.notf_title_version));
            notificationBuilder.setStyle(bigTextStyle);
            NotificationManager mNotificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist only from API 26 onward; re-creating an existing channel
            // id keeps its original importance.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(String.valueOf(AlarmReceiverVersionCheck.REQUEST_CODE), getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                if (mNotificationManager != null)
                    mNotificationManager.createNotificationChannel(mChannel);
            }
            // The fixed id 34455 means each new notification replaces the one before it instead of
            // stacking.
            Objects.requireNonNull(((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))).notify(34455, notificationBuilder.build());

            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a one-off job for BackgroundJobServiceVersionCheck; the minimum latency and the
     * override deadline are both 10000 ms, so the job runs about ten seconds later even if the
     * network constraint is not met.
     */
    private void FireNewAction() {
        ComponentName serviceName = new ComponentName(this,
                BackgroundJobServiceVersionCheck.class);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            JobInfo.Builder builder = new JobInfo.Builder(kJobId++, serviceName);

            builder.setMinimumLatency(10000); // wait at least
            builder.setOverrideDeadline(10000); // maximum delay
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            builder.setRequiresDeviceIdle(false);
            builder.setRequiresCharging(false);
            JobScheduler jobScheduler = (JobScheduler) getApplication().getSystemService(JOB_SCHEDULER_SERVICE);

            if (jobScheduler != null) {
                jobScheduler.schedule(builder.build());
            }
        }
    }

}
