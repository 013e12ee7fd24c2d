/*
 * Robolectric tests of where Splash_View's start-up ends, each run against the server data that
 * AppRun.server() sets up before the activity is built. With unchanged data the start-up must end
 * on the expired alert dialog. With the store's "published" flag cleared it must show the disabled
 * card and no alert. A saved app version of 2.6.9 must leave the local cart empty and the saved
 * version equal to R.string.version_id.
 */
package com.store.businessboomers.store_app_interface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Splash_ViewTest {

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void startEndsOnTheExpiredStoreDialog() throws Exception {
        AppRun.server();
        Splash_View splash = Robolectric.buildActivity(Splash_View.class).setup().get();

        // getLatestAlertDialog stays null until a dialog is shown, so AppRun.until must first
        // report that one appeared; the text is then read from the dialog's standard
        // android.R.id.message view.
        assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.expired),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void unpublishedStoreShowsTheDisabledCard() throws Exception {
        // The store object is changed before the activity is built, so the change is already in
        // place when Splash_View starts.
        JsonObject store = AppRun.server().data.getAsJsonObject("store");
        store.addProperty("published", false);
        Splash_View splash = Robolectric.buildActivity(Splash_View.class).setup().get();
        View disabled = splash.findViewById(R.id.disabled);
        assertTrue(AppRun.until(() -> disabled.getVisibility() == View.VISIBLE));
        // Unlike the first test, no alert dialog may appear here.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void olderSavedVersionClearsTheLocalCart() throws Exception {
        AppRun.server();
        Context app = RuntimeEnvironment.getApplication();
        // Saves version 2.6.9 and puts one cart row in place before launch, so the checks below
        // can see both change.
        new PreferenceHelper(app).setApp_Version("2.6.9");
        DB_Cart_Adapter cart = new DB_Cart_Adapter(app).openDB();
        cart.add("7", "SHIRT-M", "Shirt", 120, 150, "shirt.png", "Cotton", "M", "blue", 240, 2, "5", "EGP", DB_Cart_Constants.TB_NAME);

        // No AppRun.until follows, so the cart must already be empty and the version rewritten by
        // the time setup() returns.
        Robolectric.buildActivity(Splash_View.class).setup();

        assertEquals(0, cart.getAllData().getCount());
        assertEquals(app.getString(R.string.version_id), new PreferenceHelper(app).getApp_Version());
    }
}
