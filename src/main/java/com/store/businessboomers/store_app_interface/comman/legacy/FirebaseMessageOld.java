/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * Splash_View. onMessageReceived fills the instance fields title, text and id from the message's
 * notification part, or else from its data map. It stores the whole data map and then calls
 * sendNotification, which reads those fields to build the notification. The data entries become
 * intent extras. On Android O and later a notification channel is created before posting.
 */
package com.store.businessboomers.store_app_interface.comman.legacy;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.Splash_View;
import com.store.businessboomers.store_app_interface.comman.helpers.firebase.NotificationData;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseMessageOld extends FirebaseMessagingService {
    private static final String TAG = "MyGcmListenerService";
    String image = "";
    String title = "";
    String text = "";
    String sound = "";
    /**
     * A field, so a message without an id reuses the previous message's id, and its notification
     * replaces the earlier one.
     */
    int id = 0;
    Map<String, String> data = new HashMap<>();

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // A message without a notification part falls back to the data entries.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            title = remoteMessage.getNotification().getTitle();
        } else {
            // When the notification body is null, the title is also taken from the data map, even
            // if a notification title exists.
            title = remoteMessage.getData().get("title");
        }
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            text = remoteMessage.getNotification().getBody();
        } else {
            text = remoteMessage.getData().get("body");
        }

        if (remoteMessage.getData().get("id") != null) {
            // Integer.valueOf throws NumberFormatException when the id entry is not a whole
            // number.
            id = Integer.valueOf(remoteMessage.getData().get("id").toString());
        }

        // Kept for sendNotification, which copies every entry into the launch intent.
        data = remoteMessage.getData();
        NotificationData notificationData = new NotificationData(image, id, title, text, sound);

        sendNotification(notificationData);

        if (remoteMessage.getData().size() > 0) {

        }
        if (remoteMessage.getNotification() != null) {

        }
    }

    private void sendNotification(NotificationData notificationData) {
        Intent intent = new Intent(this, Splash_View.class);

        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing Splash_View in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The data (type, taxon, ar_EG, en_US, image) goes on as the extras Splash_View reads.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }

        // A per-message request code with FLAG_ONE_SHOT means each intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // The launcher icon doubles as the large icon shown beside the text.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder's channel "pos" is replaced by setChannelId, so the notification posts to
        // the channel created below.
        @SuppressLint("WrongConstant") NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "pos")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(icon)
                .setAutoCancel(true)
                .setChannelId(String.valueOf(1111))
                .setVisibility(1)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // BigTextStyle lets a long body expand past one line under the same title.
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(text);
        bigStyle.setBigContentTitle(title);
        notificationBuilder.setStyle(bigStyle);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; earlier versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(1111),
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // notify with an id already shown updates that notification instead of adding another;
        // requireNonNull throws if the service is unavailable.
        Objects.requireNonNull((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notificationBuilder.build());
    }
}
