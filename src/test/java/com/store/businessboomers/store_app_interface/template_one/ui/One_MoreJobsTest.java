/*
 * Robolectric tests that drive the template_one screens end to end against the store server that
 * AppRun provides, building each screen, tapping its views and waiting with AppRun.until for the
 * asynchronous answers. Each test then checks one of four things: on-screen text, values the
 * screens saved in the shared PreferenceHelper, rows in the local databases, or the server's own
 * data, read through customer() or call(). The helper field is replaced in the @Before method and
 * AppRun.settle runs after every test. later() must come between taps so the screens' click guards
 * let the next tap through. started() and next() follow the screens an activity asked to open, and
 * top() reads views from the checkout's topmost step.
 */
package com.store.businessboomers.store_app_interface.template_one.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.eldeno_sdk.payment.ui.activities.PayTabActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaygoo.widget.RangeSeekBar;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.Splash_View;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.FileUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_AcMainPaymentView;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_Meeza_Activity;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_PaymentCheckOut;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.home.One_AcStaticPagesDetails;
import com.store.businessboomers.store_app_interface.template_one.ui.my_orders.One_AcMyOrderView;
import com.store.businessboomers.store_app_interface.template_one.ui.my_orders.One_FrOrderDetailsView;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_AcAddressBookView;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_AcProfileView;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_MyInterestsActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.OnePagerSignInFr;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.OnePagerSignUpFr;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.One_AcMainSignIn;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.One_FrLoginView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

/** The jobs of template_one not tested in One_MainActivityViewTest, as its screens open them. */
@RunWith(RobolectricTestRunner.class)
public class One_MoreJobsTest {
    /**
     * Base of every server path: call() prepends it, and the static page test compares a loaded
     * URL against it.
     */
    private static final String API = "https://shop.example/store/web/app.php/api/";
    /**
     * Assigned anew before each test from AppRun.behindTheStoreCheck. Tests both preset values
     * here and read back what the screens saved.
     */
    private PreferenceHelper helper;

    /**
     * Runs before each test, so these preferences are in place before any screen of the test is
     * built.
     */
    @Before
    public void behindTheStoreCheck() throws Exception {
        helper = AppRun.behindTheStoreCheck("1");
        helper.setWISH_LIST("1");
        helper.setADVANCED_FILTERS("1");
    }

    /** Sara, signed in as a sign-in leaves her. */
    private void signedIn() {
        // Only writes the local profile; no server call is made. Tests that use it later call
        // customer() with this same email and use the result without a null check, so the server
        // data must already hold that customer.
        helper.setUser_ID("1");
        helper.setcustomer_id(1);
        helper.setFirst_Name("Sara");
        helper.setLast_Name("Hassan");
        helper.setEmail("sara@example.com");
        // The edit profile tests rely on the server accepting this password and refusing any other
        // stored value.
        helper.setPassword("secret1");
        helper.setPhone("01000000001");
    }

    private static void later() {
        // A device has been up for longer than the screens' 500 ms double-click guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private static One_MainActivityView main() {
        // Advances before building, so the clock is already past the guard when the first tap on
        // the new screen comes.
        later();
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and its first requests are sent.
        return Robolectric.buildActivity(One_MainActivityView.class).setup().get();
    }

    /** The last start of the screen that the activity asked for. */
    private static Intent started(Activity from, Class<?> screen) {
        // Each getNextStartedActivity call removes an intent from the shadow's queue, so this loop
        // drains the whole queue. Intents for other screens are dropped, only the last match is
        // kept, and a second call for the same screen fails the assert.
        Intent found = null;
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                found = intent;
            }
        }
        // Because of this assert, tests also call started() on its own purely to check that a
        // screen was opened.
        assertNotNull(screen.getSimpleName() + " started", found);
        return found;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The screen is built from the very intent that was started, so its extras reach it as
        // they would on a device.
        T activity = Robolectric.buildActivity(screen, started(from, screen)).setup().get();
        later();
        return activity;
    }

    /**
     * Returns false rather than throwing when the list or its adapter is still missing, so it can
     * be polled from the moment a screen is created.
     */
    private static boolean shows(RecyclerView list, int count) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    private static View row(RecyclerView list, int position) {
        // Holders exist only for laid-out positions, so this returns null for rows off screen.
        // That is why tests scroll to a position and wait for a non-null row before tapping it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        // Yields null when the root or the view is missing, which is why callers write the
        // expected string first, as in "x".equals(text(...)).
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String snackbar(Activity activity) {
        // Searches the whole decor view for Material's snackbar text id, so it finds a snackbar
        // shown anywhere in the activity's window.
        return text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only the fragments added directly to the activity's manager are searched; the first one
        // of the type wins and null means none.
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        return null;
    }

    private static One_MainCategoryActivity category(String code) {
        // The same activity serves both a category's product list and a single product's details,
        // chosen by the "productDetails" extra; details() passes "productDetails" where this
        // passes "Category".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), One_MainCategoryActivity.class)
                .putExtra("productDetails", "Category").putExtra("product_code", code).putExtra("tittle", code);
        return Robolectric.buildActivity(One_MainCategoryActivity.class, intent).setup().get();
    }

    private static One_MainCategoryActivity details(String code, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), One_MainCategoryActivity.class)
                .putExtra("productDetails", "productDetails").putExtra("product_code", code).putExtra("tittle", name);
        One_MainCategoryActivity details = Robolectric.buildActivity(One_MainCategoryActivity.class, intent).setup().get();
        // The product is loaded once its name appears. The clock is then advanced so the test's
        // first tap on the details clears the guard.
        assertTrue(AppRun.until(() -> name.equals(text(details.getWindow().getDecorView(), R.id.tvProdName))));
        later();
        return details;
    }

    /** Taps the main screen's drawer row of that name. */
    private static void drawer(One_MainActivityView main, int name) throws Exception {
        // Rows are laid out asynchronously, so the search is repeated on every poll of until.
        RecyclerView rows = main.findViewById(R.id.appPagesList);
        // A one-element array lets the lambda write the match, since a captured local must be
        // effectively final.
        View[] found = {null};
        assertTrue(main.getString(name) + " in the drawer", AppRun.until(() -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                // Rows not yet laid out give null text and never match. When several rows match,
                // the last one seen is kept.
                found[0] = main.getString(name).equals(text(row(rows, i), R.id.category_name)) ? row(rows, i) : found[0];
            }
            return found[0] != null;
        }));
        found[0].performClick();
    }

    /** A call to the store server, as a device would make it; the answer's body. */
    private static String call(String method, String path, String json) throws IOException {
        // Reaches the same server the app talks to, with a bearer header, so tests can read or
        // change server state directly.
        HttpURLConnection connection = (HttpURLConnection) new URL(API + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer token");
        // A body is sent only for non-null json. An empty string still turns on output and writes
        // zero bytes, as the order completion call does.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Statuses of 400 and above are read from the error stream, so a refused call returns its
        // body instead of throwing.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static JsonObject customer(String email) throws Exception {
        // Scans the server's in-memory data rather than asking over HTTP. Gson hands back the
        // element itself, not a copy, so a test that changes the result changes what the server
        // serves, and sees the server's own changes.
        for (var each : AppRun.server().data.getAsJsonArray("customers")) {
            if (each.getAsJsonObject().get("email").getAsString().equals(email)) {
                return each.getAsJsonObject();
            }
        }
        // Null when no customer has that email, as before a registration completes.
        return null;
    }

    /** Two mugs in a server cart of this device. */
    private void mugsInTheCart(One_MainActivityView main) throws Exception {
        boolean[] sent = {false};
        // Sends product MUG with quantity 2 and waits for the callback to report success. At 60.00
        // each (the price the wishlist test reads), that makes the 120 subtotal the checkout tests
        // expect.
        One_PaymentCheckOut.SendCartItemsFirstTime(main, "MUG", "2", false, ok -> sent[0] = ok);
        assertTrue(AppRun.until(() -> sent[0]));
    }

    @After
    public void settle() throws Exception {
        // Runs after each test, pass or fail.
        AppRun.settle();
    }

    @Test
    public void sortByHighPricePutsThePoloFirst() throws Exception {
        One_MainCategoryActivity list = category("shirts");
        RecyclerView products = list.findViewById(R.id.rvProducts);
        // The sort is only tapped once products have arrived, so it reorders a filled list.
        assertTrue(AppRun.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0));
        later();
        list.findViewById(R.id.layoutSort).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rbHighPrice)).setChecked(true);
        // The polo must lead, being the dearest of the shirts.
        assertTrue(AppRun.until(() -> "Wool polo".equals(text(row(products, 0), R.id.tvProdName))));
    }

    @Test
    public void priceFilterKeepsTheShirtOnlyAndClearShowsAll() throws Exception {
        // Set before the list is built, so the screen reads it when it starts.
        helper.setchannelCurrency("SAR");
        One_MainCategoryActivity list = category("clothes");
        RecyclerView products = list.findViewById(R.id.rvProducts);
        // Three products (shirt, polo and cap) must be listed before filtering, so each later
        // count is measured against a full list.
        assertTrue(AppRun.until(() -> shows(products, 3)));
        later();
        list.findViewById(R.id.layoutFilter).performClick();
        ((RangeSeekBar) list.findViewById(R.id.seekbarRange)).setValue(5, 10);
        later();
        list.findViewById(R.id.update).performClick();
        // 5 to 10 (924 in the server's cents) keeps the shirt of shirt, polo and cap.
        assertTrue(AppRun.until(() -> shows(products, 1)));
        // Clear's range still covers the polo, the dearest at 15.40
        later();
        list.findViewById(R.id.layoutFilter).performClick();
        later();
        list.findViewById(R.id.clear).performClick();
        later();
        list.findViewById(R.id.update).performClick();
        assertTrue(AppRun.until(() -> shows(products, 3)));
        // an option's values stand side by side: Color lays out Blue and Red; Blue keeps the shirt and the cap
        later();
        list.findViewById(R.id.layoutFilter).performClick();
        // Runs the posted layout work, so the filter dialog's option lists have child views to
        // count.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the options list is expected to be Color; its values are laid out in the nested
        // list of that row.
        RecyclerView color = row(list.findViewById(R.id.MainOptionsRecycler), 1).findViewById(R.id.subRecycler);
        assertEquals(2, color.getChildCount());
        // Each value is shown with its product count in brackets; here Blue covers 2 products.
        assertEquals("Blue ( 2 )", text(color.getChildAt(0), R.id.name));
        color.getChildAt(0).performClick();
        later();
        list.findViewById(R.id.update).performClick();
        // Picking Blue and updating leaves 2 products, the shirt and the cap.
        assertTrue(AppRun.until(() -> shows(products, 2)));
    }

    @Test
    public void likedProductShowsInTheWishlist() throws Exception {
        One_MainCategoryActivity details = details("MUG", "Ceramic mug");
        // The like is tapped on the details screen; the wishlist is then read from a freshly built
        // main screen.
        details.findViewById(R.id.one_product_details_like_btn).performClick();
        One_MainActivityView main = main();
        drawer(main, R.string.wishlist);
        assertTrue(AppRun.until(() -> shows(main.findViewById(R.id.wish_list_recycler), 1)));
        assertEquals("Ceramic mug", text(row(main.findViewById(R.id.wish_list_recycler), 0), R.id.tvProdName));
        // The liked mug is expected at its price of 60.00.
        assertEquals("60.00", text(row(main.findViewById(R.id.wish_list_recycler), 0), R.id.tvProdPriceAfter));
    }

    @Test
    public void openedProductShowsInRecentlyViewed() throws Exception {
        // Opening the details alone is expected to add the cap to the recently viewed list, with
        // no other tap.
        details("CAP", "Wool cap");
        One_MainActivityView main = main();
        drawer(main, R.string.recent_viewed);
        assertTrue(AppRun.until(() -> shows(main.findViewById(R.id.rvRecentView), 1)));
        assertEquals("40.00", text(row(main.findViewById(R.id.rvRecentView), 0), R.id.tvPriceAfter));
    }

    @Test
    public void couponInCheckoutRefusesAnEmptyCodeAndTakesSave10() throws Exception {
        mugsInTheCart(main());
        // The subtotal the coupon is worked from. With the two mugs it agrees with the server
        // cart.
        helper.setSubTotal("120");
        One_AcMainPaymentView payment = Robolectric.buildActivity(One_AcMainPaymentView.class,
                new Intent(RuntimeEnvironment.getApplication(), One_AcMainPaymentView.class).putExtra("status", "shipping")).setup().get();
        later();
        // Submitting with the field still empty must raise the empty-coupon toast, and no server
        // call is awaited.
        payment.findViewById(R.id.submit).performClick();
        assertEquals(payment.getString(R.string.empty_coupon), ShadowToast.getTextOfLatestToast());

        later();
        ((EditText) payment.findViewById(R.id.et_coupon)).setText("SAVE10");
        payment.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.until(() -> payment.findViewById(R.id.coupon).getVisibility() == View.VISIBLE));
        // 10% of 120 EGP off the server's cart
        assertTrue(call("GET", "v1/carts?cartId=" + helper.getCart_ID(), null).contains("\"promotionTotal\":-1200"));
        // Screen total: 120 - 12 = 108, with the discount shown as -12.
        assertEquals("108", ((TextView) payment.findViewById(R.id.total_payment)).getText().toString());
        assertEquals("-12", ((TextView) payment.findViewById(R.id.couponNumb)).getText().toString());
    }

    @Test
    public void checkoutWithCashOnDeliveryPlacesTheOrder() throws Exception {
        One_MainActivityView main = main();
        mugsInTheCart(main);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_cart);
        // Waits for the cart tab to show the 120 from the two mugs before checkout is tapped.
        assertTrue(AppRun.until(() -> "120".equals(text(main.findViewById(R.id.fragment), R.id.checkoutPrice))));
        later();
        main.findViewById(R.id.checkout_layout).performClick();
        // The payment screen is opened asynchronously, so the test waits for the start request
        // before next() reads it.
        assertTrue(AppRun.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        One_AcMainPaymentView payment = next(main, One_AcMainPaymentView.class);

        // address
        assertTrue(AppRun.until(() -> ((Spinner) payment.findViewById(R.id.et_city)).getAdapter() != null));
        ((EditText) payment.findViewById(R.id.et_FirstName)).setText("Sara");
        ((EditText) payment.findViewById(R.id.et_LastName)).setText("Hassan");
        ((EditText) payment.findViewById(R.id.et_phone)).setText("01000000001");
        ((EditText) payment.findViewById(R.id.et_email)).setText("sara@example.com");
        ((EditText) payment.findViewById(R.id.et_start_flat)).setText("12 Nile St");
        ((EditText) payment.findViewById(R.id.et_notes)).setText("Ring twice");
        Spinner areas = payment.findViewById(R.id.et_provinces);
        // The area spinner is filled only after a city is known, so it is polled until it holds
        // two entries. Entry 1 is the one later shown as Maadi.
        assertTrue(AppRun.until(() -> areas.getCount() == 2));
        areas.setSelection(1);
        // Sends the address; success is seen as the server cart status "addressing" in the helper.
        payment.findViewById(R.id.loadShipping).performClick();
        // shipping: the address step again, with the methods, over the first (its background hides it) and
        // filled with what was sent
        assertTrue(AppRun.until(() -> "addressing".equals(helper.getCart_Status())));
        // The shipping step is a new fragment over the address step, and both hold views with the
        // same ids; top() reads the later one.
        assertTrue(AppRun.until(() -> shows(top(payment, R.id.deliveryRecycler), 2)
                && "Maadi".equals(((Spinner) top(payment, R.id.et_provinces)).getSelectedItem())));
        // Lets work posted within the next 500 ms run before the new step's background is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(((View) top(payment, R.id.app_bar).getParent()).getBackground());
        // The new step is filled from what was sent: country, city and area, then the note.
        assertEquals("Egypt Cairo Maadi Ring twice", place(payment) + " " + ((EditText) top(payment, R.id.et_notes)).getText());
        // the address sent again with the note erased leaves no note; a new one typed before Next goes with the order
        later();
        EditText notes = top(payment, R.id.et_notes);
        notes.setText("");
        top(payment, R.id.loadShipping).performClick();
        // A different notes view shows that the step was rebuilt; the helper's note must then be
        // null.
        assertTrue(AppRun.until(() -> top(payment, R.id.et_notes) != notes && shows(top(payment, R.id.deliveryRecycler), 2)));
        assertEquals(null, helper.getNote());
        ((EditText) top(payment, R.id.et_notes)).setText("Leave at the door");
        later();
        top(payment, R.id.next).performClick();
        // payment: SAVE10
        assertTrue(AppRun.until(() -> shows(top(payment, R.id.payment_method_recycler), 6)));
        ((EditText) top(payment, R.id.et_coupon)).setText("SAVE10");
        top(payment, R.id.submit).performClick();
        assertTrue(AppRun.until(() -> top(payment, R.id.coupon).getVisibility() == View.VISIBLE));
        // installments: the gateway answers unpaid; the toast says so and the loading dialog goes
        RecyclerView methods = top(payment, R.id.payment_method_recycler);
        // Row 4 is the installments method; it is scrolled into view so its holder exists.
        methods.scrollToPosition(4);
        assertTrue(AppRun.until(() -> row(methods, 4) != null));
        later();
        row(methods, 4).performClick();
        top(payment, R.id.next).performClick();
        assertTrue(AppRun.until(() -> top(payment, R.id.confirm) != null));
        // Confirm ignores taps until 5 s on the clock, so the clock is pushed forward before the
        // tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        top(payment, R.id.confirm).performClick();
        assertTrue(AppRun.until(() -> shadowOf(payment).peekNextStartedActivity() != null));
        Intent installments = started(payment, PayTabActivity.class);
        // The gateway is built from the started intent, and its result is handed back through
        // receiveResult, the way Android delivers an activity result.
        PayTabActivity gateway = Robolectric.buildActivity(PayTabActivity.class, installments).setup().get();
        shadowOf(payment).receiveResult(installments, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertEquals("Not paid", ShadowToast.getTextOfLatestToast());
        // After the unpaid answer, the loading dialog must be closed as well as the toast shown.
        assertFalse(AlertDialog.Companion.IsActive());
        // back to the payment step: cash on delivery
        payment.onBackPressed();
        later();
        // The methods list kept from before is reused, since going back shows the same payment
        // step again.
        methods.scrollToPosition(0);
        assertTrue(AppRun.until(() -> row(methods, 0) != null));
        row(methods, 0).performClick();
        top(payment, R.id.next).performClick();
        // confirmation: two mugs, standard shipping, 10% off
        assertTrue(AppRun.until(() -> top(payment, R.id.confirm) != null));
        StringBuilder sums = new StringBuilder();
        // Joins the four amounts, each followed by a space. Worked: 120 + 30 - 12.00 = 138.00.
        for (int id : new int[]{R.id.sub_total, R.id.ship, R.id.coupon_numb, R.id.total}) {
            sums.append(text(top(payment, id), id)).append(' ');
        }
        assertEquals("120 30 -12.00 138.00 ", sums.toString());
        // confirm ignores taps within 5 s of the clock's start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // Needs the clock advance above; the invoice button shows that the order was placed.
        top(payment, R.id.confirm).performClick();
        assertTrue(AppRun.until(() -> payment.findViewById(R.id.btnPrintInvoice) != null));
        // The server's view of the order: cash on delivery leaves it awaiting payment, and it
        // carries the note typed last and the chosen city and area codes.
        String order = call("GET", "v1/orders/" + helper.getCart_ID() + "/status", null);
        assertTrue(order, order.contains("\"paymentStatus\":\"awaiting_payment\""));
        assertTrue(order, order.contains("\"notes\":\"Leave at the door\"")
                && order.contains("\"city\":\"CAI\",\"provinceCode\":\"CAI-MA\""));
    }

    @Test
    public void savedAddressPickedInCheckoutSendsItsCityAndArea() throws Exception {
        signedIn();
        mugsInTheCart(main());
        // Built without extras, so the screen opens on the address step with the customer's saved
        // addresses.
        One_AcMainPaymentView payment = Robolectric.buildActivity(One_AcMainPaymentView.class).setup().get();
        later();
        RecyclerView saved = payment.findViewById(R.id.address_recycler);
        Spinner countries = payment.findViewById(R.id.et_country);
        // The spinners start on a default place that differs from the saved address, so the later
        // change can be seen.
        assertTrue(AppRun.until(() -> row(saved, 0) != null && "Egypt Cairo Nasr City".equals(place(payment))));
        // picked in the country already chosen, then after another country was chosen: 12 Nile St, EG / CAI / CAI-MA
        row(saved, 0).performClick();
        assertTrue(AppRun.until(() -> "Egypt Cairo Maadi".equals(place(payment))));
        // Another country is chosen first, to check that picking the saved address also switches
        // the country back.
        countries.setSelection(1);
        assertTrue(AppRun.until(() -> "Saudi Arabia Riyadh Olaya".equals(place(payment))));
        later();
        row(saved, 0).performClick();
        assertTrue(AppRun.until(() -> "Egypt Cairo Maadi".equals(place(payment))));
        later();
        payment.findViewById(R.id.loadShipping).performClick();
        assertTrue(AppRun.until(() -> "addressing".equals(helper.getCart_Status())));
        // The server must hold the street and codes of the saved address, not those of the
        // spinners' earlier choice.
        String sent = call("GET", "v1/orders/" + helper.getCart_ID() + "/status", null);
        assertTrue(sent, sent.contains("\"street\":\"12 Nile St\"") && sent.contains("\"city\":\"CAI\",\"provinceCode\":\"CAI-MA\""));
    }

    @Test
    public void deliveryAddressDeletedLeavesTheOtherAddress() throws Exception {
        signedIn();
        // The extra address is added to the server data before the screen is built, so the list
        // loads two.
        JsonArray addresses = customer("sara@example.com").getAsJsonArray("addresses");
        // Deep-copied, so changing the ID and street leaves the first address as it was.
        JsonObject second = addresses.get(0).getAsJsonObject().deepCopy();
        second.addProperty("ID", 2);
        second.addProperty("street", "5 Sea Rd");
        addresses.add(second);
        String first = addresses.get(0).getAsJsonObject().get("street").getAsString();
        One_AcMainPaymentView payment = Robolectric.buildActivity(One_AcMainPaymentView.class).setup().get();
        later();
        RecyclerView saved = payment.findViewById(R.id.address_recycler);
        assertTrue(AppRun.until(() -> shows(saved, 2)));
        saved.scrollToPosition(1);
        assertTrue(AppRun.until(() -> row(saved, 1) != null));

        // the second address is deleted: the server and the list keep the first
        row(saved, 1).findViewById(R.id.delete).performClick();
        // The same server array must shrink to one, and the list must show one laid-out row.
        assertTrue(AppRun.until(() -> addresses.size() == 1 && shows(saved, 1) && row(saved, 0) != null));
        assertEquals(first, text(row(saved, 0), R.id.address));
    }

    /** The country, city and area chosen in the screen's topmost step. */
    private static String place(FragmentActivity activity) {
        // A spinner with nothing selected adds "null" to the string through concatenation.
        return ((Spinner) top(activity, R.id.et_country)).getSelectedItem() + " " + ((Spinner) top(activity, R.id.et_city)).getSelectedItem()
                + " " + ((Spinner) top(activity, R.id.et_provinces)).getSelectedItem();
    }

    /** The view of the id in the screen's topmost step that has one. */
    private static <V extends View> V top(FragmentActivity activity, int id) {
        // Fragments are visited in the manager's order and each match replaces the last, so the
        // result comes from the last fragment holding the id. Null when none does.
        V found = null;
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            V view = each.getView() == null ? null : each.getView().findViewById(id);
            found = view == null ? found : view;
        }
        return found;
    }

    @Test
    public void printedInvoiceHoldsTheOrder() throws Exception {
        // The order number also names the PDF file read below.
        helper.addData("orderNumber", "000042");
        helper.setCustomerDataObject("{\"firstName\":\"Sara\",\"lastName\":\"Hassan\",\"street\":\"12 Nile St\",\"phoneNumber\":\"0100\"}");
        helper.setCheckbox("false");
        helper.setSubTotal("120");
        // The fee is stored in hundredths: 3000 is 30. With the 120 subtotal the invoice total is
        // 150.
        helper.setShippingFee("3000");
        DB_Cart_Adapter cart = new DB_Cart_Adapter(RuntimeEnvironment.getApplication()).openDB();
        // One cart row for the mug, written straight to the local cart table, which the invoice
        // lists from.
        cart.add("4", "MUG", "Ceramic mug", 6000, 6000, "mug.png", "Ceramic", "", "", 12000, 2, "100", "EGP", DB_Cart_Constants.TB_NAME);
        cart.close();
        // Granted up front so the screen can write the PDF without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each test has its own data folder, but FileProvider keeps the paths of the first in a
        // static cache, which a device's fresh process never carries over.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        One_AcMainPaymentView payment = Robolectric.buildActivity(One_AcMainPaymentView.class,
                new Intent(RuntimeEnvironment.getApplication(), One_AcMainPaymentView.class).putExtra("status", "Complete_PDF")).setup().get();
        later();
        payment.findViewById(R.id.btnPrintInvoice).performClick();
        // The visible path shows that the PDF was written before it is opened.
        assertEquals(View.VISIBLE, payment.findViewById(R.id.PdfPath).getVisibility());
        PdfReader pdf = new PdfReader(FileUtils.getAppPath(payment) + "000042.pdf");
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs up to and including the page count.
        for (int page = 1; page <= pdf.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(pdf).getTextFromPage(page));
        }
        pdf.close();
        // 120 EGP of mugs and 30 EGP shipping
        for (String line : new String[]{"# 000042", "Name : Sara Hassan", "150 EGP", "Ceramic mug"}) {
            assertTrue(line + " in " + text, text.toString().contains(line));
        }
    }

    private static One_AcMainSignIn signIn() throws Exception {
        One_MainActivityView main = main();
        // Page 4 is expected to start the sign-in screen; the wait holds until the pager's sign-up
        // page exists.
        main.sendPageName(4);
        One_AcMainSignIn signIn = next(main, One_AcMainSignIn.class);
        assertTrue(AppRun.until(() -> fragment(signIn, OnePagerSignUpFr.class) != null));
        return signIn;
    }

    @Test
    public void registerInThePagerRefusesAnEmptyFirstNameThenSavesTheCustomer() throws Exception {
        One_AcMainSignIn signIn = signIn();
        ((androidx.viewpager.widget.ViewPager) signIn.findViewById(R.id.pager)).setCurrentItem(1);
        View page = fragment(signIn, OnePagerSignUpFr.class).getView();
        page.findViewById(R.id.btnSave).performClick();
        // Saving an empty form must first report the missing first name.
        assertTrue(AppRun.until(() -> signIn.getString(R.string.fnameRequire).equals(snackbar(signIn))));

        later();
        ((EditText) page.findViewById(R.id.et_FirstName)).setText("Omar");
        ((EditText) page.findViewById(R.id.et_LastName)).setText("Adel");
        ((EditText) page.findViewById(R.id.et_phone)).setText("01000000002");
        ((EditText) page.findViewById(R.id.autoemail)).setText("omar@example.com");
        ((EditText) page.findViewById(R.id.etPassord)).setText("secret22");
        ((EditText) page.findViewById(R.id.etRePassword)).setText("secret22");
        page.findViewById(R.id.btnSave).performClick();
        // Registration is complete once the helper holds the new email; the server must then have
        // the customer and the main screen must be started.
        assertTrue(AppRun.until(() -> "omar@example.com".equals(helper.getEmail())));
        assertNotNull(customer("omar@example.com"));
        started(signIn, One_MainActivityView.class);
    }

    @Test
    public void forgotPasswordRefusesABadEmailAndSendsTheReset() throws Exception {
        One_AcMainSignIn signIn = signIn();
        fragment(signIn, OnePagerSignInFr.class).getView().findViewById(R.id.forgot_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_forgot_email)).setText("sara");
        dialog.findViewById(R.id.submit).performClick();
        // The snackbar is shown in the dialog, so the dialog's own window is searched, not the
        // activity's.
        assertTrue(AppRun.until(() -> signIn.getString(R.string.miss_email).equals(
                text(dialog.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text))));

        later();
        ((EditText) dialog.findViewById(R.id.et_forgot_email)).setText("sara@example.com");
        dialog.findViewById(R.id.submit).performClick();
        // A well-formed email reaches the server, and the reset is confirmed by a toast.
        assertTrue(AppRun.until(() -> signIn.getString(R.string.passwordrest).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void signInLeftBeforeTheAnswersKeepsTheCustomerQuietly() throws Exception {
        One_AcMainSignIn signIn = signIn();
        ((TextView) signIn.findViewById(R.id.autoemail)).setText("sara@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("secret1");
        signIn.findViewById(R.id.btnServerLogin).performClick();
        // the login view's own answers too: a refusal and a login
        One_FrLoginView login = fragment(signIn, One_FrLoginView.class);
        // Called directly on the login view, so its own answer handling runs besides the pager's.
        login.Login("sara@example.com", "wrong");
        login.Login("sara@example.com", "secret1");

        // the login is kept; the refusal makes no toast, and no close message is sent from the
        // pager's login view or the login view, whose screen is closed
        AppRun.leaveBeforeTheAnswer(signIn);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("sara@example.com", helper.getEmail());
    }

    @Test
    public void forgotPasswordOfTheLoginViewSendsTheReset() throws Exception {
        One_AcMainSignIn signIn = signIn();
        View forgot = new View(signIn);
        // onClick is given a new view carrying the forgot-password id, and the test relies on
        // onClick reading only that id.
        forgot.setId(R.id.forgot_password);
        fragment(signIn, One_FrLoginView.class).onClick(forgot);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_forgot_email)).setText("sara@example.com");
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.until(() -> signIn.getString(R.string.passwordrest).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void loginViewSavesTheFingerprintLoginAndEndsAFingerprintWithoutOne() throws Exception {
        One_AcMainSignIn signIn = signIn();
        One_FrLoginView login = fragment(signIn, One_FrLoginView.class);
        // the view's own form, after the pager whose pages hold forms of their own
        View button = ((ViewGroup) login.getView()).getChildAt(3).findViewById(R.id.btnServerLogin);
        // A fingerprint success with no login saved yet must end with the button still clickable.
        login.onAuthenticationSuccessful();
        assertTrue(button.isClickable());

        login.Login("sara@example.com", "secret1");
        // A successful Login saves the email and password for later fingerprint sign-ins.
        assertTrue(AppRun.until(() -> "sara@example.com".equals(helper.getBiometricUserName())));
        assertEquals("secret1", helper.getBiometricPassword());
    }

    @Test
    public void paymentMethodsLeftBeforeTheAnswerEndQuietly() throws Exception {
        // a cart that the server doesn't know: the payment methods are refused
        helper.setCart_ID("404");
        One_AcMainPaymentView payment = Robolectric.buildActivity(One_AcMainPaymentView.class,
                new Intent(RuntimeEnvironment.getApplication(), One_AcMainPaymentView.class).putExtra("status", "shipping")).create().start().get();
        AppRun.leaveBeforeTheAnswer(payment);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** The edit profile screen, from the drawer's profile, with the customer loaded. */
    private One_AcProfileView editProfile() throws Exception {
        One_MainActivityView main = main();
        // Page 6 is expected to open the profile screen; the edit form is shown, and the test
        // waits until the customer's email has loaded into it.
        main.sendPageName(6);
        One_AcProfileView profile = next(main, One_AcProfileView.class);
        profile.findViewById(R.id.ibEditProfile).performClick();
        assertTrue(AppRun.until(() -> "sara@example.com".equals(text(profile.getWindow().getDecorView(), R.id.autoemail_profile))));
        later();
        return profile;
    }

    @Test
    public void editProfileRefusesAShortFirstNameThenUpdatesTheCustomer() throws Exception {
        signedIn();
        One_AcProfileView profile = editProfile();
        ((EditText) profile.findViewById(R.id.etFirstName)).setText("S");
        profile.findViewById(R.id.btnSave).performClick();
        assertTrue(AppRun.until(() -> profile.getString(R.string.fnameRequire).equals(snackbar(profile))));

        later();
        ((EditText) profile.findViewById(R.id.etFirstName)).setText("Sara");
        ((EditText) profile.findViewById(R.id.etSecoundName)).setText("Adel");
        ((EditText) profile.findViewById(R.id.etTelephone)).setText("01000000001");
        ((EditText) profile.findViewById(R.id.autoemail_profile)).setText("sara@example.com");
        ((EditText) profile.findViewById(R.id.password)).setText("secret1");
        profile.findViewById(R.id.btnSave).performClick();
        // The change must reach both the helper and the server.
        assertTrue(AppRun.until(() -> "Adel".equals(helper.getLast_Name())));
        assertEquals("Adel", customer("sara@example.com").get("lastName").getAsString());
    }

    @Test
    public void editProfileKeepsARefusedChangeOutAndAnAnswerThatComesAfterLeaving() throws Exception {
        signedIn();
        // the password was changed on another device: the server refuses the old one (200, code 400)
        helper.setPassword("changed1");
        One_AcProfileView profile = editProfile();
        ((EditText) profile.findViewById(R.id.etSecoundName)).setText("Adel");
        ((EditText) profile.findViewById(R.id.password)).setText("secret22");
        profile.findViewById(R.id.btnSave).performClick();
        assertTrue(AppRun.until(() -> profile.getString(R.string.update_failed).equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal neither the name nor the stored password may change.
        assertEquals("Hassan", helper.getLast_Name());
        assertEquals("changed1", helper.getPassword());

        later();
        // Restoring the accepted password lets the second save succeed even though the screen is
        // left before its answer.
        helper.setPassword("secret1");
        profile.findViewById(R.id.btnSave).performClick();
        AppRun.leaveBeforeTheAnswer(profile);
        assertEquals("Adel", helper.getLast_Name());
    }

    @Test
    public void paymentPageLoadsOnlyThePaymentServer() throws Exception {
        helper.addData("upgURL", "api/v1/upg/7/page");
        // the store's URLs, as the app makes them when it comes to the foreground before checkout
        MyApplication.CredentialsUpdate(helper);
        WebView page = Robolectric.buildActivity(One_Meeza_Activity.class).setup().get().findViewById(R.id.webView);
        String paymentPage = shadowOf(page).getLastLoadedUrl();
        // a link or redirect to another site doesn't load where MyHandler answers
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/pay");
        // The last loaded URL is still the payment page, so the outside link was not loaded.
        assertEquals(paymentPage, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void addressBookRefusesAShortFirstNameThenAddsTheAddress() throws Exception {
        signedIn();
        // The count before the test adds one, so the new address can be found at this index.
        int saved = customer("sara@example.com").getAsJsonArray("addresses").size();
        One_AcAddressBookView book = Robolectric.buildActivity(One_AcAddressBookView.class).setup().get();
        RecyclerView list = book.findViewById(R.id.addresses_list);
        assertTrue(AppRun.until(() -> shows(list, saved)));
        later();
        book.findViewById(R.id.add_address).performClick();
        // Saving the empty add form must report the missing first name.
        book.findViewById(R.id.btnSave).performClick();
        assertTrue(AppRun.until(() -> book.getString(R.string.miss_firstname).equals(snackbar(book))));

        Spinner countries = book.findViewById(R.id.et_country);
        // Three countries are expected; choosing entry 1 then loads three cities.
        assertTrue(AppRun.until(() -> countries.getAdapter() != null && countries.getAdapter().getCount() == 3));
        countries.setSelection(1);
        Spinner cities = book.findViewById(R.id.et_city);
        assertTrue(AppRun.until(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3));
        cities.setSelection(1);
        // Runs the spinner selection handlers before the fields are typed.
        shadowOf(Looper.getMainLooper()).idle();
        later();
        ((EditText) book.findViewById(R.id.et_FirstName)).setText("Sara");
        ((EditText) book.findViewById(R.id.et_LastName)).setText("Hassan");
        ((EditText) book.findViewById(R.id.et_phone)).setText("01000000001");
        ((EditText) book.findViewById(R.id.et_start_flat)).setText("5 Sea Rd");
        book.findViewById(R.id.btnSave).performClick();
        assertTrue(AppRun.until(() -> shows(list, saved + 1)));
        // The server appends the new address after the existing ones.
        assertEquals("5 Sea Rd", customer("sara@example.com").getAsJsonArray("addresses").get(saved).getAsJsonObject().get("street").getAsString());
    }

    @Test
    public void myOrdersListThePlacedOrderAndOpenItsDetails() throws Exception {
        signedIn();
        // Places an order straight through the server API, in the checkout's order: cart, address,
        // shipping, payment, then complete, which returns the order number.
        String cart = json(call("POST", "v1/carts/items", "{\"userEmail\":\"sara@example.com\",\"orderItems\":[{\"variantCode\":\"CAP-BLUE\",\"qty\":1}]}"))
                .getAsJsonObject("response").get("cartId").getAsString();
        call("PUT", "v1/checkouts/" + cart + "/address", "{\"userEmail\":\"sara@example.com\",\"shippingAddress\":{\"phoneNumber\":\"01000000001\"}}");
        call("PUT", "v1/checkouts/" + cart + "/shipping", "{\"shipments\":[{\"method\":\"standard\"}]}");
        call("PUT", "v1/checkouts/" + cart + "/payment", "{\"payments\":[{\"method\":\"cash_on_delivery\"}]}");
        String number = json(call("PUT", "v1/checkouts/complete?cartId=" + cart, "")).get("orderNumber").getAsString();

        One_MainActivityView main = main();
        drawer(main, R.string.my_orders);
        One_AcMyOrderView orders = next(main, One_AcMyOrderView.class);
        RecyclerView list = orders.findViewById(R.id.rvMyOrders);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && row(list, 0) != null));
        row(list, 0).performClick();
        assertTrue(AppRun.until(() -> fragment(orders, One_FrOrderDetailsView.class) != null));
        // Tapping the first order must open its details showing the same number.
        assertEquals(number, text(fragment(orders, One_FrOrderDetailsView.class).getView(), R.id.tvOrderNum));
    }

    private static JsonObject json(String json) {
        // Throws when the answer is not a JSON object.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void staticPageOpensFromTheDrawer() throws Exception {
        One_MainActivityView main = main();
        RecyclerView pages = main.findViewById(R.id.pagesList);
        // Two static pages are expected; row 0 is the about page.
        assertTrue(AppRun.until(() -> shows(pages, 2) && row(pages, 0) != null));
        row(pages, 0).performClick();
        One_AcStaticPagesDetails page = next(main, One_AcStaticPagesDetails.class);
        // The page's WebView is the first child of the content view.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(API + "v1/pages/about?locale=en_US", url);
        // The same URL, fetched directly, returns the about page's content.
        assertTrue(call("GET", "v1/pages/about?locale=en_US", null).contains("About us"));
    }

    @Test
    public void settingsCurrencyUsdIsKeptAndTheMainScreenRestarts() throws Exception {
        One_MainActivityView main = main();
        // Page 3 is expected to open the settings screen.
        main.sendPageName(3);
        One_AcSettingsView settings = next(main, One_AcSettingsView.class);
        Spinner currencies = settings.findViewById(R.id.spcurrency);
        assertTrue(AppRun.until(() -> currencies.getAdapter() != null && currencies.getAdapter().getCount() == 4));
        // Entry 2 of the four currencies is USD; choosing it saves it and restarts the main
        // screen.
        currencies.setSelection(2);
        assertTrue(AppRun.until(() -> "USD".equals(helper.getchannelCurrency())));
        started(settings, One_MainActivityView.class);
    }

    @Test
    public void settingsThemeFromEgyptRestartsFromTheSplash() throws Exception {
        helper.setEmail("theme.tester@mail.example");
        One_MainActivityView main = main();
        main.sendPageName(3);
        One_AcSettingsView settings = next(main, One_AcSettingsView.class);
        settings.findViewById(R.id.layout_theme).performClick();
        // Tapping this option in the theme dialog must save theme "2" and restart from the splash
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.frbuttonLayout).performClick();
        assertEquals("2", helper.getTheme());
        started(settings, Splash_View.class);
    }

    @Test
    public void interestsKeepTheTappedTag() throws Exception {
        One_MainActivityView main = main();
        main.sendPageName(7);
        One_MyInterestsActivity interests = next(main, One_MyInterestsActivity.class);
        RecyclerView tags = interests.findViewById(R.id.tagsRecycler);
        assertTrue(AppRun.until(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() > 0 && row(tags, 0) != null));
        // Tapping the first tag saves it in the local tags table, read back below.
        row(tags, 0).performClick();
        DB_Tags_Adapter db = new DB_Tags_Adapter(interests);
        db.openDB();
        // try-with-resources closes the cursor even when an assert fails.
        try (Cursor saved = db.getAllData()) {
            assertTrue(saved.moveToFirst());
            assertEquals("clothes", saved.getString(3));
        }
    }

    @Test
    public void logoutFromTheDrawerSignsOut() throws Exception {
        signedIn();
        One_MainActivityView main = main();
        main.sendPageName(5);
        // Page 5 is expected to show the logout dialog; tapping yes must sign the customer out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(AppRun.until(() -> helper.getUser_ID() == null || helper.getUser_ID().isEmpty()));
        // The drawer header falls back to the default user name string once signed out.
        assertTrue(AppRun.until(() -> main.getString(R.string.user_name).equals(text(main.findViewById(R.id.nav_view), R.id.username))));
    }
}
