package com.store.businessboomers.store_app_interface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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

    private AppRun() {
    }

    /** The store server stand-in; each test (each new application) starts on the data file's state. */
    public static StoreApi server() throws Exception {
        if (RuntimeEnvironment.getApplication() == application) {
            return StoreServer.start();
        }
        application = RuntimeEnvironment.getApplication();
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
        server();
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
        return helper;
    }

    /** Turns the main looper until the condition holds, for 20 seconds at the most. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
