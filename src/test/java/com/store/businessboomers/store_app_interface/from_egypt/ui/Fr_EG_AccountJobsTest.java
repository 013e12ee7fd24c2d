/*
 * Walks the from_egypt template's account screens end to end under Robolectric: sign-in,
 * registration, password reset, profile editing, orders, static pages, sign-out, interests and
 * language. Each test starts Fr_EG_MainActivityView with start(), taps into a screen, and uses
 * open() to build the activity that the tap queued. The store server at API answers the app, and
 * some tests seed or read it directly through call() or AppRun.server().data. signedIn() writes a
 * customer into PreferenceHelper before the main screen is built, so the header opens the profile
 * instead of the sign-in screen. Waits go through AppRun.until, and the clock moves on by a second
 * before each repeated tap.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.from_egypt.ui.home.Fr_EG_AcStaticPagesDetails;
import com.store.businessboomers.store_app_interface.from_egypt.ui.my_orders.Fr_EG_AcMyOrderView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcProfileView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_FrEditProfileView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_MyInterestsActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.sign_in.Fr_EG_AcMainSignIn;
import com.store.businessboomers.store_app_interface.from_egypt.ui.sign_in.Fr_EG_FrRegisterView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The from_egypt template's account jobs, from Fr_EG_MainActivityView, behind the expired-store check. */
@RunWith(RobolectricTestRunner.class)
public class Fr_EG_AccountJobsTest {
    /**
     * Base address shared by call() and by the expected static-page URL; paths are appended to it
     * without a leading slash.
     */
    private static final String API = "https://shop.example/store/web/app.php/api/";

    @Before
    public void loggedIn() throws Exception {
        AppRun.behindTheStoreCheck("2");
        Application app = RuntimeEnvironment.getApplication();
        // the system starts the manifest's providers; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The Facebook provider's authority is given explicitly as the package name plus
        // .FacebookInitProvider, while PicassoProvider is set up with its default.
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
    }

    private static void signedIn() {
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // These are the values the tests later compare with what the screens show and what the
        // server's first customer holds.
        helper.setUser_ID("1");
        helper.setcustomer_id(1);
        helper.setFirst_Name("Sara");
        helper.setLast_Name("Hassan");
        helper.setEmail("sara@example.com");
        helper.setPassword("secret1");
        helper.setPhone("01000000001");
    }

    /** The main screen, with the clock past the screens' half-second double-tap guard. */
    private static Fr_EG_MainActivityView start() {
        Fr_EG_MainActivityView main = Robolectric.buildActivity(Fr_EG_MainActivityView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The last activity of the class that this one started, built and shown. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle(); // the in-app broadcasts that open some screens
        Intent found = null;
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // keeps the last match. A later open() on the same activity therefore sees only intents
        // started after this call.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        // Fails with the screen's name in the message when no matching intent was queued.
        assertTrue(screen.getSimpleName() + " started", found != null);
        T opened = Robolectric.buildActivity(screen, found).setup().get();
        // Moves the clock past the new screen's tap guard before the test taps in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return opened;
    }

    /** The More tab's sheet. */
    private static BottomSheetDialog more(Fr_EG_MainActivityView main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        // Selecting the More item shows a sheet over the main screen instead of switching screens,
        // so the latest dialog is that sheet.
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the row of a list that shows the text, once it shows. */
    private static boolean tapRow(RecyclerView list, String text) throws InterruptedException {
        return AppRun.until(() -> {
            // While the list has no adapter the loop exits at once and the poll returns false.
            // Rows are matched on their category_name text.
            for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.category_name);
                if (name != null && text.contentEquals(name.getText())) {
                    // Returns the result of performClick, so the wait ends only when the row's
                    // click listener took the tap.
                    return list.getChildAt(i).performClick();
                }
            }
            return false;
        });
    }

    private static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar has been shown in this window, so a comparison with it fails until
        // one appears.
        return text == null ? null : text.getText().toString();
    }

    /** A call to the store server stand-in's own API; its JSON answer. */
    private static JsonObject call(String method, String path, String json) throws Exception {
        // Each call opens a new connection. setDoOutput makes it send a body even when json is
        // empty, as it is for the complete step.
        HttpURLConnection connection = (HttpURLConnection) new URL(API + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a refused call fails the test
        // instead of returning a body.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void signInRefusesAWrongPasswordAndSavesTheCustomer() throws Exception {
        Fr_EG_MainActivityView main = start();
        main.findViewById(R.id.header_person).performClick();
        // With nobody stored as signed in, the header's person icon starts the sign-in screen.
        Fr_EG_AcMainSignIn signIn = open(main, Fr_EG_AcMainSignIn.class);
        PreferenceHelper helper = new PreferenceHelper(signIn);
        ((TextView) signIn.findViewById(R.id.autoemail)).setText("sara@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("wrong");
        signIn.findViewById(R.id.btnServerLogin).performClick();
        // A wrong password must end in the login_failed toast and leave no user ID stored.
        assertTrue(AppRun.until(() -> signIn.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(helper.getUser_ID());

        // Passes the guard, so the second login tap is not dropped as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) signIn.findViewById(R.id.password)).setText("secret1");
        signIn.findViewById(R.id.btnServerLogin).performClick();
        // Success shows in the stored user ID and first name; signedIn() was not called, so the
        // name comes from the login.
        assertTrue(AppRun.until(() -> "1".equals(helper.getUser_ID())));
        assertEquals("Sara", helper.getFirst_Name());
    }

    @Test
    public void signInLeftBeforeTheAnswerKeepsTheCustomer() throws Exception {
        Fr_EG_MainActivityView main = start();
        main.findViewById(R.id.header_person).performClick();
        Fr_EG_AcMainSignIn signIn = open(main, Fr_EG_AcMainSignIn.class);
        ((TextView) signIn.findViewById(R.id.autoemail)).setText("sara@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("secret1");
        signIn.findViewById(R.id.btnServerLogin).performClick();

        // the login is kept; the close message that follows is not sent from the login view's closed screen
        AppRun.leaveBeforeTheAnswer(signIn);
        // The check reads preferences through main's context: the customer must be stored even
        // though the sign-in screen was left before the answer.
        assertEquals("1", new PreferenceHelper(main).getUser_ID());
    }

    @Test
    public void registerRefusesAnEmptyFirstNameAndCreatesTheCustomer() throws Exception {
        Fr_EG_MainActivityView main = start();
        main.findViewById(R.id.header_person).performClick();
        Fr_EG_AcMainSignIn signIn = open(main, Fr_EG_AcMainSignIn.class);
        signIn.findViewById(R.id.sign_up_layout).performClick();
        // open() is called on signIn, so only the intents started from the sign-in screen are
        // searched.
        Fr_EG_FrRegisterView register = open(signIn, Fr_EG_FrRegisterView.class);
        ((TextView) register.findViewById(R.id.autoemail)).setText("omar@example.com");
        register.findViewById(R.id.btnSave).performClick();
        // With only the email filled, the save must stop at the first-name check and report it in
        // a snackbar.
        assertTrue(AppRun.until(() -> register.getString(R.string.fnameRequire).equals(snackbar(register))));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) register.findViewById(R.id.et_FirstName)).setText("Omar");
        ((TextView) register.findViewById(R.id.et_LastName)).setText("Said");
        ((TextView) register.findViewById(R.id.etPassord)).setText("secret22");
        ((TextView) register.findViewById(R.id.etRePassword)).setText("secret22");
        register.findViewById(R.id.btnSave).performClick();
        PreferenceHelper helper = new PreferenceHelper(register);
        // The email saved in preferences marks a finished registration; the server's data must
        // also hold the new customer's email.
        assertTrue(AppRun.until(() -> "omar@example.com".equals(helper.getEmail())));
        assertTrue(AppRun.server().data.toString().contains("\"omar@example.com\""));
    }

    @Test
    public void forgotPasswordSendsTheResetForAKnownEmail() throws Exception {
        Fr_EG_MainActivityView main = start();
        main.findViewById(R.id.header_person).performClick();
        Fr_EG_AcMainSignIn signIn = open(main, Fr_EG_AcMainSignIn.class);
        signIn.findViewById(R.id.forgot_password).performClick();
        // The reset form is a dialog, so its fields are looked up on the latest dialog rather than
        // on the activity.
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((TextView) forgot.findViewById(R.id.et_forgot_email)).setText("sara@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        forgot.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.until(() -> signIn.getString(R.string.passwordrest).equals(ShadowToast.getTextOfLatestToast())));
        // A reset that succeeds also closes its dialog.
        assertFalse(forgot.isShowing());
    }

    @Test
    public void profileShowsTheCustomerAndEditProfileSavesOnTheServer() throws Exception {
        signedIn();
        Fr_EG_MainActivityView main = start();
        main.findViewById(R.id.header_person).performClick();
        // With a customer stored, the same header tap opens the profile instead of the sign-in
        // screen.
        Fr_EG_AcProfileView profile = open(main, Fr_EG_AcProfileView.class);
        // The header joins the first and last name with one space.
        assertEquals("Sara Hassan", ((TextView) profile.findViewById(R.id.tvUserName)).getText().toString());

        profile.findViewById(R.id.ibEditProfile).performClick();
        Fr_EG_FrEditProfileView edit = open(profile, Fr_EG_FrEditProfileView.class);
        TextView phone = edit.findViewById(R.id.et_telephone);
        // The form fills some time after setup; the stored phone shows once it has filled.
        assertTrue(AppRun.until(() -> "01000000001".contentEquals(phone.getText())));
        phone.setText("01000000009");
        ((TextView) edit.findViewById(R.id.password)).setText("secret1");
        // the password was changed on another device: the server refuses the old one (200, code 400)
        PreferenceHelper helper = new PreferenceHelper(edit);
        // The typed password stays the same while the stored one changes. The save must fail, keep
        // the old phone in preferences and leave no AlertDialog active.
        helper.setPassword("changed1");
        edit.findViewById(R.id.save).performClick();
        assertTrue(AppRun.until(() -> edit.getString(R.string.update_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("01000000001", helper.getPhone());
        assertFalse(AlertDialog.Companion.IsActive());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the stored password back in step, the same save must reach both preferences and the
        // server's first customer.
        helper.setPassword("secret1");
        edit.findViewById(R.id.save).performClick();
        assertTrue(AppRun.until(() -> "01000000009".equals(helper.getPhone())));
        assertEquals("01000000009", AppRun.server().data.getAsJsonArray("customers").get(0)
                .getAsJsonObject().get("phoneNumber").getAsString());
    }

    @Test
    public void myOrdersListsThePlacedOrderAndOpensItsDetails() throws Exception {
        // an order placed through the server's own API
        String cart = call("POST", "v1/carts/items", "{\"userEmail\": \"sara@example.com\", \"localeCode\": \"en_US\","
                + " \"orderItems\": [{\"variantCode\": \"MUG\", \"qty\": 1}]}").getAsJsonObject("response").get("cartId").getAsString();
        call("PUT", "v1/checkouts/" + cart + "/address", "{\"shippingAddress\": {\"phoneNumber\": \"01000000001\"}}");
        call("PUT", "v1/checkouts/" + cart + "/shipping", "{\"shipments\": [{\"method\": \"standard\"}]}");
        call("PUT", "v1/checkouts/" + cart + "/payment", "{\"payments\": [{\"method\": \"cash_on_delivery\"}]}");
        // The complete call sends an empty body; the order number is read from the top level of
        // its answer, not from a response object.
        String number = call("PUT", "v1/checkouts/complete?cartId=" + cart, "").get("orderNumber").getAsString();

        // The customer is signed in only after the order exists and before the main screen is
        // built.
        signedIn();
        Fr_EG_MainActivityView main = start();
        RecyclerView pages = more(main).findViewById(R.id.appPagesList);
        assertTrue(tapRow(pages, main.getString(R.string.my_orders)));
        Fr_EG_AcMyOrderView orders = open(main, Fr_EG_AcMyOrderView.class);
        RecyclerView list = orders.findViewById(R.id.rvMyOrders);
        // Waits for the first row, because orders arrive after the screen is set up.
        assertTrue(AppRun.until(() -> list.getChildCount() > 0));
        TextView first = list.getChildAt(0).findViewById(R.id.tvOrderNum);
        assertEquals(number, first.getText().toString());

        list.getChildAt(0).performClick();
        assertTrue(AppRun.until(() -> {
            TextView shown = orders.findViewById(R.id.tvOrderNum);
            // The details text must be a different TextView from the row's, so the identity check
            // tells the opened details apart from the list row that shows the same number.
            return shown != null && shown != first && number.contentEquals(shown.getText());
        }));
    }

    @Test
    public void moreTabListsTheStaticPagesAndOpensOne() throws Exception {
        Fr_EG_MainActivityView main = start();
        BottomSheetDialog sheet = more(main);
        RecyclerView pages = sheet.findViewById(R.id.pagesList);
        // The static pages have their own list, pagesList, apart from appPagesList, which the
        // orders, sign-out and settings tests use.
        assertTrue(tapRow(pages, "About us"));
        Fr_EG_AcStaticPagesDetails page = open(main, Fr_EG_AcStaticPagesDetails.class);
        assertEquals("About us", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page loads from the API with the locale as a query parameter; fetching the same URL
        // checks the server's content for it.
        assertEquals(API + "v1/pages/about?locale=en_US", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("A small shop of shirts, caps and mugs."));
        }
    }

    @Test
    public void moreTabSignsTheCustomerOut() throws Exception {
        signedIn();
        Fr_EG_MainActivityView main = start();
        BottomSheetDialog sheet = more(main);
        // The sheet's header shows only the first name.
        assertEquals("Sara", ((TextView) sheet.findViewById(R.id.username)).getText().toString());
        assertTrue(tapRow(sheet.findViewById(R.id.appPagesList), main.getString(R.string.sign_out)));
        // The sign-out row asks for confirmation in a dialog, and tvYes confirms it.
        Dialog logout = ShadowDialog.getLatestDialog();
        logout.findViewById(R.id.tvYes).performClick();
        PreferenceHelper helper = new PreferenceHelper(main);
        // Sign-out may leave the ID as null or as an empty string, and either one passes.
        assertTrue(AppRun.until(() -> helper.getUser_ID() == null || helper.getUser_ID().isEmpty()));
    }

    @Test
    public void interestsShowTheStoreCategoriesAsTagsAndKeepTheChosenOne() throws Exception {
        Fr_EG_MainActivityView main = start();
        RecyclerView pages = more(main).findViewById(R.id.appPagesList);
        assertTrue(tapRow(pages, main.getString(R.string.my_interests)));
        Fr_EG_MyInterestsActivity interests = open(main, Fr_EG_MyInterestsActivity.class);
        RecyclerView tags = interests.findViewById(R.id.tagsRecycler);
        assertTrue(AppRun.until(() -> tags.getChildCount() > 0));
        // Tapping a tag stores it in the local tags database; one row means exactly one tag was
        // kept.
        tags.getChildAt(0).performClick();
        DB_Tags_Adapter db = new DB_Tags_Adapter(interests);
        db.openDB();
        assertEquals(1, db.getAllData().getCount());
    }

    @Test
    public void settingsSwitchToArabicRestartsOnTheArabicLayouts() throws Exception {
        Fr_EG_MainActivityView main = start();
        RecyclerView pages = more(main).findViewById(R.id.appPagesList);
        assertTrue(tapRow(pages, main.getString(R.string.settings)));
        Fr_EG_AcSettingsView settings = open(main, Fr_EG_AcSettingsView.class);
        Spinner languages = settings.findViewById(R.id.spLanguage);
        // Three languages are offered; the one at index 2 stores ar_EG.
        assertTrue(AppRun.until(() -> languages.getAdapter() != null && languages.getAdapter().getCount() == 3));
        languages.setSelection(2);
        assertTrue(AppRun.until(() -> "ar_EG".equals(new PreferenceHelper(settings).getlanguage())));

        // The restart intent is taken from the activities that settings started, and it is built
        // as a new main screen.
        Fr_EG_MainActivityView arabic = Robolectric.buildActivity(Fr_EG_MainActivityView.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        View root = ((ViewGroup) arabic.findViewById(android.R.id.content)).getChildAt(0);
        // The binding class made for the root view ends in ArImpl only when the Arabic layout
        // variant was inflated.
        assertTrue(DataBindingUtil.bind(root).getClass().getSimpleName().endsWith("ArImpl"));
        BottomNavigationView bar = arabic.findViewById(R.id.navigation);
        // The home item's title must be the expected Arabic text, which shows that the resources
        // follow the new locale.
        assertEquals("الرئيسية", bar.getMenu().findItem(R.id.navigation_home).getTitle().toString());
    }
}
