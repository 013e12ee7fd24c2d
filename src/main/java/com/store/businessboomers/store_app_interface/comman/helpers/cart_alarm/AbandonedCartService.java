/*
 * Runs when the abandoned-cart alarm receiver starts it. It checks that the local time is inside
 * the allowed window and that the device is online, then asks the cart API for the saved cart
 * through LoadCartOnlines. The cart result comes back asynchronously through a MethodCallBack.
 * Only when the cart still holds items does the service post a high-priority notification that
 * opens Splash_View with an "isProceedToCheckout" extra.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.cart_alarm;

import android.app.IntentService;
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
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.Splash_View;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodCallBack;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This service is started when an alarm has been raised.
 * <p>
 * We pop a notification into the status bar for the user to click on. When the user clicks it, an
 * activity opens.
 */
public class AbandonedCartService extends IntentService {

    /**
     * The name passed to super labels the IntentService's worker thread.
     */
    public AbandonedCartService() {
        // Life cycle - constructor is called, onHandleIntent, then onDestroy.
        super("AbandonedCartService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //If not in specific time don't send notification
        Date todayDate = new Date();
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.setTime(todayDate);

        // Packs the clock time as HHMM. For example, 14:30 gives 14*100+30 = 1430, and 08:05 gives
        // 805.
        int timeNow = (mcurrentTime.get(Calendar.HOUR_OF_DAY) * 100) + mcurrentTime.get(Calendar.MINUTE);

        // The window is exclusive at both ends. 08:00 gives 800 and fails; 08:01 gives 801 and
        // passes; 23:59 gives 2359 and fails.
        boolean canSend = timeNow < 2359 && timeNow > 800;

        // Outside the window or while offline, the service makes no request and posts no
        // notification.
        if (canSend && ConnectivityReceiver.isConnected()) {
            // This lambda runs later, when the network response arrives. LoadCartOnlines only ever
            // passes true, and only for a non-empty cart.
            LoadCartOnlines(result -> {
                if (result) {
                    try {
                        Intent mIntent = new Intent(AbandonedCartService.this, Splash_View.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mIntent.putExtra("intent_type", "isProceedToCheckout");
                        Log.d("HLog", "Inside m");
                        // FLAG_ONE_SHOT lets this PendingIntent fire only once, so a single tap
                        // consumes it.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(AbandonedCartService.this, 0, mIntent, PendingIntent.FLAG_ONE_SHOT);

                        Bitmap bitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // setChannelId below replaces the "abandonedCart" id given here. It uses
                        // the REQUEST_CODE string, which matches the channel created further down.
                        NotificationCompat.Builder mBuilder =
                                new NotificationCompat.Builder(this, "abandonedCart")
                                        .setSmallIcon(R.mipmap.ic_launcher)
                                        .setContentTitle(getString(R.string.notf_title))
                                        .setContentText(getString(R.string.notf_s))
                                        .setLargeIcon(bitMap)
                                        .setAutoCancel(true)
                                        .setChannelId(String.valueOf(AbandonedCartAlarmReceiver.REQUEST_CODE))
                                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                        .setSound(soundUri)
                                        .setContentIntent(resultPendingIntent)
                                        .setPriority(NotificationCompat.PRIORITY_HIGH);//For Heads Up Display

                        // The big-text style supplies the longer message and title shown when the
                        // notification is expanded.
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                        bigTextStyle.bigText(getString(R.string.notf_b));
                        bigTextStyle.setBigContentTitle(getString(R.string.notf_title));
                        mBuilder.setStyle(bigTextStyle);

                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Notification channel for Android O and above devices
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            // Android O and later require a channel before posting. Creating a
                            // channel whose id already exists does not make a duplicate.
                            NotificationChannel channel = new NotificationChannel(String.valueOf(AbandonedCartAlarmReceiver.REQUEST_CODE), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                            if (manager != null) {
                                manager.createNotificationChannel(channel);
                            }
                        }
                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // The fixed id makes each new notification replace the previous one
                        // instead of stacking. requireNonNull throws if the service is
                        // unavailable, and the catch below handles that.
                        Objects.requireNonNull(mNotificationManager).notify(34555, mBuilder.build());

                        // stopSelf is called only after the notification has been posted.
                        stopSelf();
                    } catch (Exception e) {
                        // Any failure while building or posting is only printed, so no
                        // notification appears.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Loads the online cart and reports through the callback when it still holds items.
     */
    private void LoadCartOnlines(MethodCallBack methodCallBack) {
        // Reads the cart id, access token and currency from preferences held by the application
        // instance.
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApplication.getInstance());
        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);
        // With a null or empty cart id, no request is made and the callback is never invoked.
        if (preferenceHelper.getCart_ID() != null && !preferenceHelper.getCart_ID().equals("")) {
            // The token is sent as a Bearer authorization value, together with the channel
            // currency and the cart id.
            Call<Online_MyCart_Model> cartCall = apiInterface.get_Cart_item(preferenceHelper.getchannelCurrency(), "Bearer " + preferenceHelper.getAccess_token(), preferenceHelper.getCart_ID());
            cartCall.enqueue(new Callback<Online_MyCart_Model>() {
                @Override
                public void onResponse(Call<Online_MyCart_Model> call, Response<Online_MyCart_Model> response) {
                    // Non-2xx responses are ignored, so no notification is shown.
                    if (response.isSuccessful()) {
                        Online_MyCart_Model online_cart_model = response.body();
                        if (online_cart_model != null) {
                            // getItems() is expected to be non-null here; an empty list means no
                            // notification.
                            if (!online_cart_model.getItems().isEmpty()) {
                                methodCallBack.getCallBack(true);
                                // The flag is written after the callback has run, so it is set
                                // only when a notification was attempted.
                                preferenceHelper.setFirstNotifyPerOrder("true");
                            }
                        }

                    }
                }

                // Network failures are dropped silently, and the callback is never invoked.
                @Override
                public void onFailure(Call<Online_MyCart_Model> call, Throwable t) {
                }
            });
        }
    }
}
