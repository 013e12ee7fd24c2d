/*
 * Robolectric tests that run the app's background work end to end: each test fires the alarm,
 * broadcast, job or push message the app reacts to, then checks the alarm, started service,
 * activity or notification that should follow. Setup gives the app a logged-in state through
 * AppRun and MyApplication, and teardown calls AppRun.settle and restores the default time zone.
 * The time of day is set by swapping the JVM's default time zone in hour. Carts are created
 * through the app's ApiInterface service so that the helper holds a cart id.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;


import com.google.firebase.messaging.RemoteMessage;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.Splash_View;
import com.store.businessboomers.store_app_interface.comman.helpers.cart_alarm.AbandonedCartAlarmReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.cart_alarm.AbandonedCartService;
import com.store.businessboomers.store_app_interface.comman.helpers.cart_alarm.LogoutAlarmReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.version_check.ActionServiceVersionCheck;
import com.store.businessboomers.store_app_interface.comman.helpers.version_check.BackgroundJobServiceVersionCheck;
import com.store.businessboomers.store_app_interface.comman.legacy.FirebaseMessageOld;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

/** The app's background jobs: the alarm or message arrives, and what it must cause follows. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * Captured when each test instance is created, so clock can restore the zone after hour
     * changes it for the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private PreferenceHelper helper;

    @Before
    public void loggedIn() throws Exception {
        // The tests read and write the returned helper, and CredentialsUpdate passes it to
        // MyApplication before any test body runs.
        helper = AppRun.behindTheStoreCheck("");
        app = RuntimeEnvironment.getApplication();
        MyApplication.CredentialsUpdate(helper);
    }

    @After
    public void clock() throws Exception {
        AppRun.settle();
        TimeZone.setDefault(zone);
    }

    /** Moves the local clock (by time zone) to the given hour of the day. */
    private static void hour(int hour) {
        // Picks an offset in -12..11 that makes the current UTC hour read as the wanted hour. With
        // UTC 20 and hour 12, floorMod(4, 24) - 12 gives -8, and GMT-8 shows 12. Minutes are
        // unchanged.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
        // %+d always prints the sign, which gives ids such as GMT+10, GMT-8 or GMT+0.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    /** A cart on the server holding the given variant (none for an empty cart); its id as the app keeps it. */
    private void cart(String variant) throws Exception {
        SendMultiCartItems body = new SendMultiCartItems();
        body.setUserEmail("sara@example.com");
        body.setLocaleCode("en_US");
        // With null no order items are set, which gives the empty-cart test a cart with nothing in
        // it.
        if (variant != null) {
            SendMultiCartItems.OrderItemsBean item = new SendMultiCartItems.OrderItemsBean();
            item.setVariantCode(variant);
            item.setQty(1);
            body.setOrderItems(Collections.singletonList(item));
        }
        // Stores the cart id from the SendCartItems response in the helper as a string.
        helper.setCart_ID(String.valueOf(DataServiceGenerator.createService(ApiInterface.class)
                .SendCartItems("EGP", body, "Bearer token").execute().body().getResponse().getCartId()));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Runs the abandoned-cart service as the alarm starts it, and waits up to 3 s for its notification. */
    private Notification runCartService(Intent started) throws Exception {
        Robolectric.buildService(AbandonedCartService.class, started).create().startCommand(0, 1);
        // Polls up to 60 times with 50 ms sleeps, about 3 s in all, and idles the main looper each
        // round; it stops as soon as any notification is posted.
        for (int i = 0; i < 60 && notifications().size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Returns null when no notification with this id was posted, which the quiet-night and
        // empty-cart tests expect.
        return notifications().getNotification(34555);
    }

    @Test
    public void abandonedCartAlarmPostsCheckoutNotification() throws Exception {
        cart("SHIRT-M-BLUE");
        hour(12);
        Robolectric.buildActivity(MainActivityView.class).setup();
        // Starts the main activity, then sends TRIM_MEMORY_UI_HIDDEN to model the app going to the
        // background; the test expects the cart alarm to be scheduled after these steps.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);

        // The alarm is picked out by its PendingIntent request code, because other alarms can be
        // scheduled at the same time.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().stream()
                .filter(a -> a.operation != null && shadowOf(a.operation).getRequestCode() == AbandonedCartAlarmReceiver.REQUEST_CODE).findFirst().get();
        long delay = alarm.triggerAtTime - Calendar.getInstance().getTimeInMillis();
        // The alarm must be more than 3,500,000 ms away (about 58 minutes) and at most 14,400,000
        // ms away (4 hours).
        assertTrue(delay > 3_500_000 && delay <= 4 * 3_600_000);
        // Sending the PendingIntent and then idling the looper delivers it, and the receiver must
        // start AbandonedCartService.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AbandonedCartService.class.getName(), started.getComponent().getClassName());

        Notification notification = runCartService(started);
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash_View.class.getName(), open.getComponent().getClassName());
        assertEquals("isProceedToCheckout", open.getStringExtra("intent_type"));
        // The flag, stored as the text "true", records that this order has already been notified
        // once.
        assertEquals("true", helper.getFirstNotifyPerOrder());
    }

    @Test
    public void abandonedCartIsQuietAtNight() throws Exception {
        cart("SHIRT-M-BLUE");
        hour(3);
        // At 3 a.m. local time the service must post nothing within the 3 s wait.
        assertEquals(null, runCartService(new Intent(app, AbandonedCartService.class)));
    }

    @Test
    public void emptyCartPostsNothing() throws Exception {
        cart(null);
        hour(12);
        assertEquals(null, runCartService(new Intent(app, AbandonedCartService.class)));
        // No notification also means the per-order flag is never set; both null and empty count as
        // unset.
        assertTrue(helper.getFirstNotifyPerOrder() == null || helper.getFirstNotifyPerOrder().isEmpty());
    }

    @Test
    public void versionCheckIsScheduledAtBootAndRunsWhenTheAlarmFires() throws Exception {
        hour(12);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The boot alarm must be more than 32,400,000 ms (9 hours) ahead of the current time.
        assertTrue(alarm.triggerAtTime - Calendar.getInstance().getTimeInMillis() > 9 * 3_600_000);

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ActionServiceVersionCheck.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ActionServiceVersionCheck.class, started).create().startCommand(0, 1);
        // Running the version check must leave a new alarm scheduled, and AppRun.until must report
        // that it found one.
        assertTrue(AppRun.until(() -> alarms().getNextScheduledAlarm() != null));

        // onStartJob is called with null parameters, so the job must work without them; it must
        // start the same ActionServiceVersionCheck.
        Robolectric.buildService(BackgroundJobServiceVersionCheck.class).create().get().onStartJob(null);
        assertEquals(ActionServiceVersionCheck.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void logoutAlarmOpensTheSplash() {
        // An explicit intent naming LogoutAlarmReceiver, in the same form the alarm would deliver
        // it.
        app.sendBroadcast(new Intent(app, LogoutAlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Splash_View.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedTokenRefreshIsRetriedInTenMinutes() throws Exception {
        Robolectric.buildActivity(MainActivityView.class).setup();
        ShadowAlarmManager.ScheduledAlarm first = alarms().getScheduledAlarms().stream()
                .filter(a -> a.type == AlarmManager.ELAPSED_REALTIME_WAKEUP).findFirst().get();
        // The first elapsed-realtime wakeup alarm must be due within 2000 ms of the activity
        // starting.
        assertTrue(first.triggerAtTime - SystemClock.elapsedRealtime() <= 2000);
        first.operation.send();
        // After it fires, some elapsed-realtime wakeup alarm must be more than 590,000 ms ahead,
        // which is 10 minutes minus 10 s of slack.
        assertTrue(AppRun.until(() -> alarms().getScheduledAlarms().stream().anyMatch(a ->
                a.type == AlarmManager.ELAPSED_REALTIME_WAKEUP && a.triggerAtTime - SystemClock.elapsedRealtime() > 590_000)));
    }

    @Test
    public void pushMessageOpensTheSplashOnItsTaxon() {
        Bundle message = new Bundle();
        // RemoteMessage reads keys prefixed gcm.n. as the notification part, and gcm.n.e set to
        // "1" marks the message as a notification; id, type and taxon are data entries.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Sale");
        message.putString("gcm.n.body", "Shirts at half price");
        message.putString("id", "7");
        message.putString("type", "taxon");
        message.putString("taxon", "shirts");
        Robolectric.buildService(FirebaseMessageOld.class).create().get().onMessageReceived(new RemoteMessage(message));

        // The notification is looked up by 7, the value of the message's id entry.
        Notification notification = notifications().getNotification(7);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash_View.class.getName(), open.getComponent().getClassName());
        assertEquals("taxon", open.getStringExtra("type"));
        assertEquals("shirts", open.getStringExtra("taxon"));
    }
}
