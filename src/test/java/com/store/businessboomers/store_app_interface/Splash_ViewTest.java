package com.store.businessboomers.store_app_interface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Splash_ViewTest {

    @Test
    public void startEndsOnTheExpiredStoreDialog() throws Exception {
        AppRun.server();
        Splash_View splash = Robolectric.buildActivity(Splash_View.class).setup().get();

        assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.expired),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void unpublishedStoreShowsTheDisabledCard() throws Exception {
        JsonObject store = AppRun.server().data.getAsJsonObject("store");
        store.addProperty("published", false);
        try {
            Splash_View splash = Robolectric.buildActivity(Splash_View.class).setup().get();
            View disabled = splash.findViewById(R.id.disabled);
            assertTrue(AppRun.until(() -> disabled.getVisibility() == View.VISIBLE));
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            store.addProperty("published", true);
        }
    }
}
