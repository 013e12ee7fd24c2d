package com.store.businessboomers.store_app_interface;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.MinOrderModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StoreApi;
import standin.server.StoreServer;

/**
 * Runs the app as on a device: the store server stand-in answers its calls, and the main looper
 * turns while they are under way.
 */
public final class AppRun {
    private static Application application;
    /** The app's screens that are open (created, not destroyed): "created", "started" or "resumed". */
    private static final Map<Activity, String> screens = new LinkedHashMap<>();

    private AppRun() {
    }

    /** The store server stand-in; each test (each new application) starts on the data file's state. */
    public static StoreApi server() throws Exception {
        if (RuntimeEnvironment.getApplication() == application) {
            return StoreServer.start();
        }
        application = RuntimeEnvironment.getApplication();
        screens.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                screens.put(activity, "created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                screens.put(activity, "started");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                screens.put(activity, "resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                screens.put(activity, "started");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                screens.put(activity, "created");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                screens.remove(activity);
            }
        });
        // FileProvider keeps the folders of the first app that asked it for a file's address, for
        // the process; on a device that is one app, here every test has its own files folder
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        return StoreServer.fresh();
    }

    /**
     * Where a test of a job begins: behind the store's expiry check, with the preferences the admin
     * login leaves for the given theme ("" default, "1" template_one, "2" from_egypt), as an
     * installed (signed) app.
     */
    public static PreferenceHelper behindTheStoreCheck(String theme) throws Exception {
        JsonObject store = server().data;
        Application app = RuntimeEnvironment.getApplication();
        // an installed app is signed; the main screens log its signature's hash
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new Signature[]{new Signature("00")};
        PreferenceHelper helper = new PreferenceHelper(app);
        helper.setAccess_token("token");
        helper.setHost_name("shop.example");
        helper.setTheme(theme);
        helper.setchannelCurrency("EGP");
        helper.setlanguage("en_US");
        helper.addData("LANGUAGE_CODE", "en");
        helper.setFirst_Time("success");
        helper.setisOnline("false");
        // the store check: its currencies with their minimum orders, registration and activity
        ArrayList<MinOrderModel> minimums = new ArrayList<>();
        for (JsonElement currency : store.getAsJsonArray("currencies")) {
            MinOrderModel minimum = new MinOrderModel();
            minimum.setCurrency(currency.getAsJsonObject().get("code").getAsString());
            minimum.setMin_order(currency.getAsJsonObject().get("min_order_amount").getAsDouble());
            minimums.add(minimum);
        }
        helper.setMinOrderModel(minimums);
        helper.addData("country_code", minimums.get(0).getCurrency());
        helper.setAllow_registration(store.getAsJsonObject("store").get("allow_registration").getAsInt() == 1 ? "1" : "0");
        helper.setIsActive(store.getAsJsonObject("store").get("active").getAsBoolean() ? "True" : "False");
        // a login that names no multiple locations
        helper.setIsMultiple_locations("");
        helper.setBranchID("");
        return helper;
    }

    /**
     * Turns the main looper until the condition holds, for 20 seconds at the most; its clock goes
     * on with the time waited, as a device's does.
     */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Ends a test without leaving work for the next one's setup: the app's calls to the store
     * server stand-in are answered and their answers run, then the screens still open are closed
     * (paused, stopped, destroyed, their windows removed), which ends their own work, such as the
     * home page's banner timer, and the calls that closing makes are let end (what they post is
     * dropped with the test's main looper).
     */
    public static void settle() throws InterruptedException {
        quiet(true);
        List<Activity> open = new ArrayList<>(screens.keySet());
        Collections.reverse(open);
        for (Activity screen : open) {
            close(screen);
        }
        quiet(false);
    }

    /**
     * The user leaves the screen while its calls are under way: their answers come, then the screen
     * is closed, then the answers run (and what they post, for a second).
     */
    public static void leaveBeforeTheAnswer(Activity screen) throws InterruptedException {
        quiet(false);
        close(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Closes a screen that is open (paused, stopped, destroyed, its window removed). */
    private static void close(Activity screen) {
        String state = screens.get(screen);
        if (state == null) {
            return; // closed by a screen closed before it
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        if (state.equals("resumed")) {
            instrumentation.callActivityOnPause(screen);
        }
        if (!state.equals("created")) {
            ReflectionHelpers.callInstanceMethod(screen, "performStop", from(boolean.class, true), from(String.class, "settle"));
        }
        instrumentation.callActivityOnDestroy(screen);
        View decor = screen.getWindow().peekDecorView();
        if (decor != null && decor.isAttachedToWindow()) {
            screen.getWindowManager().removeViewImmediate(decor);
        }
    }

    /**
     * Waits until no call is under way, and, if the main looper is to run, nothing has run on it,
     * for 300 ms (20 seconds at the most).
     */
    private static void quiet(boolean run) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        long still = System.currentTimeMillis();
        while (System.currentTimeMillis() - still < 300 && System.currentTimeMillis() < end) {
            // OkHttp names the thread of a call under way after its URL
            if (StoreServer.busy() || (run && !shadowOf(Looper.getMainLooper()).isIdle())
                    || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"))) {
                still = System.currentTimeMillis();
            }
            if (run) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(20);
        }
    }
}
