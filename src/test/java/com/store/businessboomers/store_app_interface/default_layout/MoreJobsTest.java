/*
 * Robolectric tests that drive the default template's screens from MainActivityView against the
 * store server at API, waiting with AppRun.until for each asynchronous answer before they assert.
 * Every test starts from the preferences that signedInAdmin sets. tap builds the main activity and
 * selects a bottom-bar item. open rebuilds the screen that activity started, using the intent the
 * app gave it, and details opens a product page directly. The order-tracking test first places an
 * order over HTTP with call and then follows it in the app. settle runs after every test so that
 * pending work ends before the next one starts.
 */
package com.store.businessboomers.store_app_interface.default_layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jsibbold.zoomage.ZoomageView;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_recent_view.DBRecentViewAdapter;
import com.store.businessboomers.store_app_interface.comman.db.db_wishlist.DB_WishList_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.AcSearchResultView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.AcSettingsView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.my_orders.AcMyOrderView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.AcMainSignIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * The default template's voice search, image zoom, fingerprint sign-in, order tracking and
 * settings' clear data and rate app, as MainActivityView reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    /**
     * Base address of the server's REST API. call appends relative paths such as v1/carts/items to
     * it, so it has to end with a slash.
     */
    private static final String API = "https://shop.example/store/web/app.php/api/";

    /**
     * Runs before each test, so every test sees the wish list, advanced filters and time slots
     * switched on in the helper that AppRun.behindTheStoreCheck returns.
     */
    @Before
    public void signedInAdmin() throws Exception {
        PreferenceHelper helper = AppRun.behindTheStoreCheck("");
        Application app = RuntimeEnvironment.getApplication();
        // the system starts the manifest's providers with the app; Robolectric leaves that to tests
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // The switches are stored as the string true through the helper's setters, not as
        // booleans.
        helper.setWISH_LIST("true");
        helper.setADVANCED_FILTERS("true");
        helper.setTIME_SLOTS("true");
    }

    /** Starts the template's main activity and, once it shows, taps the bottom-bar item. */
    private static MainActivityView tap(int item) {
        // the screens ignore taps within half a second of the clock's start, as double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // setup drives the activity through create, start, resume and visible, so the bottom bar
        // exists before it is looked up. setSelectedItemId then fires the item listener the same
        // way a user tap would.
        MainActivityView main = Robolectric.buildActivity(MainActivityView.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        return main;
    }

    /** The screen of the class that this one started last, started. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Drains the whole started-activity queue and keeps the last intent whose component
        // matches screen, so a later start wins over an earlier one. Intents without a component
        // are skipped. If nothing matches, found stays null and is passed on as it is. Because the
        // queue ends up empty, a later call on the same activity sees only starts made after this
        // one.
        Intent found = null;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return Robolectric.buildActivity(screen, found).setup().get();
    }

    /**
     * A null list, which findViewById gives before the layout holds that id, counts as not shown
     * instead of throwing. A visible list with an adapter but no items also counts as not shown.
     */
    private static boolean shown(RecyclerView list) {
        return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0;
    }

    /** The product details screen, as the product rows open it, once it shows the product. */
    private static MainCategoryActivity details(String code, String name) throws InterruptedException {
        // Sets the extras the product rows put on the intent: the productDetails flag, the product
        // code, and the code again under the key tittle as it stands.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class)
                .putExtra("productDetails", "productDetails").putExtra("product_code", code)
                .putExtra("tittle", code);
        MainCategoryActivity screen = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        // Moves the main looper's clock forward one second so that the new screen's posted and
        // delayed tasks run before polling begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The assertion fails unless AppRun.until reports that the name view came to show the
        // expected name. contentEquals compares the CharSequence without first converting it to a
        // String.
        assertTrue(AppRun.until(() -> {
            TextView shown = screen.findViewById(R.id.tvProdName);
            return shown != null && name.contentEquals(shown.getText());
        }));
        return screen;
    }

    @After
    public void settle() throws Exception {
        // Hands any work a test left running to AppRun.settle, so it cannot spill into the next
        // test's setup.
        AppRun.settle();
    }

    @Test
    public void voiceSearchSearchesTheSpokenWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device with a speech recogniser, and the microphone allowed
        ComponentName recogniser = new ComponentName("com.google.android.googlequicksearchbox", "Recogniser");
        // Registering a service that has an intent filter for RecognitionService.SERVICE_INTERFACE
        // means a package query for recognition services finds one under Robolectric.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recogniser);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivityView main = tap(R.id.navigation_home);
        // The header search starts the search screen as a separate activity, so open takes its
        // intent from main's started queue.
        main.findViewById(R.id.header_search).performClick();
        AcSearchResultView search = open(main, AcSearchResultView.class);

        // Tapping the microphone shows the linearLayout panel. The recognition result is then
        // delivered through the latest SpeechRecognizer the app created, as if the word had been
        // spoken.
        search.findViewById(R.id.voiceSesarch).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.linearLayout).getVisibility());
        Bundle heard = new Bundle();
        // RESULTS_RECOGNITION holds candidate phrases with the best first, and one candidate is
        // enough here.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Wool")));
        ((ShadowSpeechRecognizer) Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer())).triggerOnResults(heard);

        // The heard text has to land in the search field and run a search. The server is expected
        // to return exactly two matches, and the microphone button must be visible again
        // afterwards.
        assertEquals("Wool", ((TextView) search.findViewById(R.id.et_search)).getText().toString());
        RecyclerView results = search.findViewById(R.id.search_recycler);
        assertTrue(AppRun.until(() -> shown(results) && results.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, search.findViewById(R.id.voiceSesarch).getVisibility());
    }

    @Test
    public void productImageOpensTheZoomDialog() throws Exception {
        // The pager creates its image pages only after the product has loaded, so the test waits
        // for the image view before clicking it.
        MainCategoryActivity screen = details("MUG", "Ceramic mug");
        ViewPager pager = screen.findViewById(R.id.pager);
        assertTrue(AppRun.until(() -> pager.findViewById(R.id.image) != null));
        pager.findViewById(R.id.image).performClick();

        // The click opens a dialog rather than an activity, so it is read through ShadowDialog.
        // The zoom view's drawable arrives asynchronously, hence the second wait; close must then
        // dismiss the dialog.
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        ZoomageView image = zoom.findViewById(R.id.myZoomageView);
        assertTrue(AppRun.until(() -> image.getDrawable() != null));
        zoom.findViewById(R.id.close).performClick();
        assertFalse(zoom.isShowing());
    }

    @Test
    public void fingerprintSignsInWithTheSavedCustomer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper helper = new PreferenceHelper(app);
        // what an earlier sign-in with "save fingerprint" ticked leaves
        helper.setBiometricUserName("sara@example.com");
        helper.setBiometricPassword("secret1");
        // With the permission granted and the hardware reported as present, the test expects
        // LogWithFinger to be visible. It looks the button up inside until because the sign-in
        // layout may not be ready right after setup.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        MainActivityView main = tap(R.id.navigation_home);
        main.findViewById(R.id.header_person).performClick();
        AcMainSignIn signIn = open(main, AcMainSignIn.class);
        assertTrue(AppRun.until(() -> signIn.findViewById(R.id.LogWithFinger) != null));
        View finger = signIn.findViewById(R.id.LogWithFinger);
        assertEquals(View.VISIBLE, finger.getVisibility());

        // no fingerprint enrolled yet: the screen asks to enrol one
        finger.performClick();
        assertEquals(signIn.getString(R.string.biometric_error_fingerprint_not_available),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // Enrolling one fingerprint and then advancing the clock a second gets past the screen's
        // guard against quick repeat taps before the second click.
        fingerprints.setDefaultFingerprints(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        finger.performClick();
        // authenticationSucceeds fires the callback of the authenticate call that the click
        // started. The screen is then expected to sign in with the saved email and password and
        // store that customer's email, with user id 1, in the preferences.
        fingerprints.authenticationSucceeds();
        assertTrue(AppRun.until(() -> "sara@example.com".equals(helper.getEmail())));
        assertEquals("1", helper.getUser_ID());
    }

    /** The store server's answer to a call of its API. */
    private static JsonObject call(String method, String path, String json) throws Exception {
        // setDoOutput is set for every method, so even the complete call with an empty string
        // sends a zero-length body. getInputStream throws IOException on an error status, which
        // fails the test. A reply that is not a JSON object makes getAsJsonObject throw.
        HttpURLConnection connection = (HttpURLConnection) new URL(API + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void orderDetailsTrackANewOrderAtItsFirstState() throws Exception {
        // an order placed through the server's own API
        String cart = call("POST", "v1/carts/items", "{\"userEmail\": \"sara@example.com\", \"localeCode\": \"en_US\","
                + " \"orderItems\": [{\"variantCode\": \"MUG\", \"qty\": 1}]}").getAsJsonObject("response").get("cartId").getAsString();
        // Each checkout step addresses the cart by the cartId that the first call read from its
        // response object. A failing step throws from call and stops the test.
        call("PUT", "v1/checkouts/" + cart + "/address", "{\"shippingAddress\": {\"phoneNumber\": \"01000000001\"}}");
        call("PUT", "v1/checkouts/" + cart + "/shipping", "{\"shipments\": [{\"method\": \"standard\"}]}");
        call("PUT", "v1/checkouts/" + cart + "/payment", "{\"payments\": [{\"method\": \"cash_on_delivery\"}]}");
        call("PUT", "v1/checkouts/complete?cartId=" + cart, "");
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // These preferences put customer 1 in place as signed in, with the token string
        // customer-1, so that the orders screen lists that customer's orders.
        helper.setUser_ID("1");
        helper.setcustomer_id(1);
        helper.setJWT_token("customer-1");
        MainActivityView main = tap(R.id.navigation_home);
        // Passing 1 to sendPageName makes the main activity start the orders screen, which open
        // then builds. Passing 3, used in the tests below, opens settings.
        main.sendPageName(1);
        AcMyOrderView orders = open(main, AcMyOrderView.class);
        RecyclerView list = orders.findViewById(R.id.rvMyOrders);
        assertTrue(AppRun.until(() -> shown(list) && list.getChildCount() > 0));
        // The one-second idle clears the screen's repeat-tap guard before the first order row is
        // clicked. The assertions below expect four tracking steps, and only the first one,
        // Pending, shows layoutUnSelected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).performClick();

        assertTrue(AppRun.until(() -> shown(orders.findViewById(R.id.rvOrderTracking))));
        RecyclerView tracking = orders.findViewById(R.id.rvOrderTracking);
        assertEquals(4, tracking.getAdapter().getItemCount());
        View pending = tracking.getChildAt(0);
        View ready = tracking.getChildAt(1);
        assertEquals("Pending", ((TextView) pending.findViewById(R.id.tvLabel)).getText().toString());
        // a new order is in the store's first state: Pending is the current step, Ready not reached
        assertEquals(View.VISIBLE, pending.findViewById(R.id.layoutUnSelected).getVisibility());
        assertEquals(View.GONE, ready.findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.GONE, ready.findViewById(R.id.layoutUnSelected).getVisibility());
    }

    /**
     * Returns the row count and closes the cursor through try-with-resources, so callers can pass
     * getAllData straight in without leaving cursors open.
     */
    private static int rows(Cursor cursor) {
        try (Cursor rows = cursor) {
            return rows.getCount();
        }
    }

    @Test
    public void settingsClearDataEmptiesTheLocalCartWishlistAndRecent() throws Exception {
        MainCategoryActivity screen = details("MUG", "Ceramic mug");
        // btnSave is expected to add the product to the local cart, and the touch on icon_anim to
        // add it to the wish list. Opening the details screen is expected to record one recent
        // view.
        screen.findViewById(R.id.btnSave).performClick();
        View like = screen.findViewById(R.id.icon_anim);
        // The arguments to MotionEvent.obtain are downTime, eventTime, action, x, y and metaState.
        // Both events fall at point 1,1 inside the view, so the down and up pair reads as a tap to
        // a touch listener.
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        DB_Cart_Adapter cart = new DB_Cart_Adapter(screen).openDB();
        DB_WishList_Adapter wishlist = new DB_WishList_Adapter(screen).openDB();
        DBRecentViewAdapter recent = new DBRecentViewAdapter(screen).openDB();
        // Only the cart is polled, because its add may finish later. The wish list and recent
        // counts are then checked once.
        assertTrue(AppRun.until(() -> rows(cart.getAllData()) == 1));
        assertEquals(1, rows(wishlist.getAllData()));
        assertEquals(1, rows(recent.getAllData()));

        MainActivityView main = tap(R.id.navigation_home);
        main.sendPageName(3);
        AcSettingsView settings = open(main, AcSettingsView.class);
        settings.findViewById(R.id.layout_clear_data).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Fresh adapters on the settings context read the same databases. Zero rows in all three
        // tables and a null access token show that the clear reached both the databases and the
        // preferences.
        assertEquals(0, rows(new DB_Cart_Adapter(settings).openDB().getAllData()));
        assertEquals(0, rows(new DB_WishList_Adapter(settings).openDB().getAllData()));
        assertEquals(0, rows(new DBRecentViewAdapter(settings).openDB().getAllData()));
        assertEquals(null, new PreferenceHelper(settings).getAccess_token());
    }

    @Test
    public void connectionDialogTellsOfTheLostConnection() throws Exception {
        MainActivityView main = tap(R.id.navigation_home);
        // findViewsWithText finds views in the dialog's window whose text contains the no_internet
        // string, ignoring case, and exactly one must match.
        Utility.InternetDialogue(main);
        ArrayList<View> told = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(told, main.getString(R.string.no_internet), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, told.size());
    }

    @Test
    public void settingsRateAppOpensTheStoreListing() throws Exception {
        MainActivityView main = tap(R.id.navigation_home);
        main.sendPageName(3);
        AcSettingsView settings = open(main, AcSettingsView.class);
        settings.findViewById(R.id.layout_rateApp).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // rateNow must start a VIEW intent for this package's store listing and dismiss the
        // dialog. getNextStartedActivity pops the first intent that settings started, so the
        // market intent has to be the first one.
        rate.findViewById(R.id.rateNow).performClick();

        Intent market = shadowOf(settings).getNextStartedActivity();
        assertNotNull(market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + settings.getPackageName(), market.getDataString());
        assertFalse(rate.isShowing());
    }
}
