package hossamscott.com.github.backgroundservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Stand-in for the hossamscott background-service library (not served): call(seconds) sets an
 * alarm that, that many seconds later, sends the app the "alaram_received" broadcast.
 */
public class RunService {
    public static final String ACTION = "alaram_received";
    private final Context context;

    public RunService(Context context) {
        this.context = context;
    }

    public void call(int seconds) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + seconds * 1000L, pending);
    }
}
