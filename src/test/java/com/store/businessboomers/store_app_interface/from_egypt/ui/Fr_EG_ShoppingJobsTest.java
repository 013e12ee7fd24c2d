/*
 * Walks the from_egypt template's shopping screens: category sorting and filtering, search,
 * product details, wish list, recently viewed, the cart with coupons, addresses, checkout, the
 * payment web pages and the invoice PDF. loggedIn turns on the wish list and the advanced filters
 * in preferences and moves the clock past the tap guard. Each test then builds a screen, finds the
 * activity it started with started(), and builds that one in turn. Views that load later are
 * polled through AppRun.until, using helpers such as shown, firstRow, text and step, which give
 * null or false while a list or checkout step is not ready. The server's state is read over HTTP
 * through server() and serverCart(), or directly through AppRun.server().data.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldeno.eldeno_sdk.payment.ui.activities.PayTabActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.squareup.picasso.PicassoProvider;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.FileUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.JavaScriptInterface;
import com.store.businessboomers.store_app_interface.comman.helpers.MezaJavaClassInterface;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_AcMainPaymentView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_MpgsWebViewActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_WebViewActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcProfileView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcRecentViewedView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcWishListView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_FrEditAddressView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_add_addressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The from_egypt template's shopping jobs, from Fr_EG_MainActivityView, behind the expired-store check. */
@RunWith(RobolectricTestRunner.class)
public class Fr_EG_ShoppingJobsTest {

    @Before
    public void loggedIn() throws Exception {
        PreferenceHelper helper = AppRun.behindTheStoreCheck("2");
        Application app = RuntimeEnvironment.getApplication();
        // These two flags turn on the wish list and the advanced filters that the tests below use.
        helper.setWISH_LIST("1");
        helper.setADVANCED_FILTERS("1");
        // the system starts the manifest's providers; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // the screens ignore taps within half a second of the clock's start, as double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Fr_EG_MainActivityView main() {
        // Builds a new main screen on every call, so a test that calls it twice gets two separate
        // instances.
        return Robolectric.buildActivity(Fr_EG_MainActivityView.class).setup().get();
    }

    /** The last activity of the class that this one started. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent found = null;
        // Drains every started intent and keeps the last one for the class; returns null when none
        // was started.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return found;
    }

    private static boolean shown(RecyclerView list) {
        // True only once the list is visible, bound and non-empty, so polls on it wait out
        // loading.
        return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0;
    }

    /** The first row's view of a list once the list shows, else null. */
    private static View firstRow(RecyclerView list) {
        // findViewHolderForAdapterPosition stays null until position 0 is laid out, so firstRow
        // can still be null after shown is true.
        RecyclerView.ViewHolder row = shown(list) ? list.findViewHolderForAdapterPosition(0) : null;
        return row == null ? null : row.itemView;
    }

    private static String text(View row, int id) {
        // Null at either step gives null, so it can take firstRow's result while the list is still
        // loading.
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Picks the first value of an option group in the filter sheet. */
    private static void pickFirstValue(int group) throws InterruptedException {
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.MainOptionsRecycler);
        // Scrolled there first, because a group that is off screen has no view holder to click.
        groups.scrollToPosition(group);
        assertTrue(AppRun.until(() -> groups.findViewHolderForAdapterPosition(group) != null));
        groups.findViewHolderForAdapterPosition(group).itemView.performClick();
        RecyclerView values = ShadowDialog.getLatestDialog().findViewById(R.id.sub_recycler);
        // The values list fills after the group tap; the first value is then picked.
        assertTrue(AppRun.until(() -> values.getChildCount() > 0));
        values.getChildAt(0).performClick();
    }

    /** Whether a row of the list shows the product's name. */
    private static boolean lists(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that are laid out as children are checked.
            if (name.equals(text(list.getChildAt(i), R.id.tvProdName))) {
                return true;
            }
        }
        return false;
    }

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void categoryListSortsByPriceAndFiltersByPriceRange() throws Exception {
        // in SAR: shirt 9.24, polo 15.40, cap 3.08
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setchannelCurrency("SAR");
        Fr_EG_MainActivityView main = main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_menu);
        // The menu tab shows its categories in a dialog, found as the latest one.
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.fragment_category_recycler);
        assertTrue(AppRun.until(() -> firstRow(categories) != null));
        firstRow(categories).performClick();

        Fr_EG_MainCategoryActivity category = Robolectric.buildActivity(Fr_EG_MainCategoryActivity.class,
                started(main, Fr_EG_MainCategoryActivity.class)).setup().get();
        // started() drains main's queue, so the category activity built here is the one that the
        // row tap started.
        assertTrue(AppRun.until(() -> shown(category.findViewById(R.id.rvProducts))));
        RecyclerView products = category.findViewById(R.id.rvProducts);
        // All three clothes show before any sort or filter.
        assertEquals(3, products.getAdapter().getItemCount());
        category.findViewById(R.id.layoutSort).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rbHighPrice)).setChecked(true);
        assertTrue(AppRun.until(() -> "Wool polo".equals(text(firstRow(products), R.id.tvProdName))));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        category.findViewById(R.id.layoutFilter).performClick();
        ((RangeSeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekbarRange)).setValue(5, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        // 5 to 10 (server cents 500:1000) keeps only the shirt of shirt, polo and cap
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 1));
        // size M applied (shirt and polo); the filter opened again, Clear all, then Apply: all three
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        category.findViewById(R.id.layoutFilter).performClick();
        pickFirstValue(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 2));
        // size M picked, Clear all, then color blue applied: the size is not sent, so the shirt and the cap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        category.findViewById(R.id.layoutFilter).performClick();
        pickFirstValue(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_all).performClick();
        pickFirstValue(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        // Two rows with the cap among them tell the color result apart from the size result, which
        // also has two rows (shirt and polo) but no cap.
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 2 && lists(products, "Wool cap")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        category.findViewById(R.id.layoutFilter).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_all).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        // Clear all with nothing picked, then Apply, must bring back all three.
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 3));
        // no filter sheet is left over the list
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Any dialog that holds clear_all is the filter sheet, and none may still be showing.
            assertFalse(dialog.findViewById(R.id.clear_all) != null && dialog.isShowing());
        }
    }

    @Test
    public void searchListsTheMatchingProducts() throws Exception {
        Fr_EG_MainActivityView main = main();
        main.findViewById(R.id.header_search).performClick();
        Fr_EG_AcSearchResultView search = Robolectric.buildActivity(Fr_EG_AcSearchResultView.class,
                started(main, Fr_EG_AcSearchResultView.class)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("Wool");

        RecyclerView results = search.findViewById(R.id.search_recycler);
        assertTrue(AppRun.until(() -> shown(results) && results.getAdapter().getItemCount() == 2));
    }

    /** The product details screen, as the home page's product rows open it. */
    private static Fr_EG_MainCategoryActivity details(String code, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Fr_EG_MainCategoryActivity.class)
                .putExtra("productDetails", "productDetails").putExtra("product_code", code).putExtra("tittle", code);
        Fr_EG_MainCategoryActivity screen = Robolectric.buildActivity(Fr_EG_MainCategoryActivity.class, intent).setup().get();
        // The name showing anywhere in the window marks the details as loaded; the idle after it
        // clears the tap guard for the caller.
        assertTrue(AppRun.until(() -> name.equals(text(screen.getWindow().getDecorView(), R.id.tvProdName))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** The cart as the server holds it. */
    private static String serverCart(String cartId) {
        return server("v1/carts?cartId=" + cartId);
    }

    /** What the store server answers on a path under the app's API address. */
    private static String server(String path) {
        // Opens the URL with the default GET. Any IOException gives an empty string, so polls on
        // it keep waiting instead of throwing.
        try (InputStream in = new URL("https://shop.example/store/web/app.php/api/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void productDetailsAddToCartFillsServerAndLocalCart() throws Exception {
        Fr_EG_MainCategoryActivity screen = details("MUG", "Ceramic mug");
        // btnSave is the add-to-cart button of the details screen.
        screen.findViewById(R.id.btnSave).performClick();

        // openDB returns the adapter, so the call chains.
        DB_Cart_Adapter db = new DB_Cart_Adapter(screen).openDB();
        assertTrue(AppRun.until(() -> {
            try (Cursor rows = db.getAllData()) {
                // Column 2 of the first cart row holds the product code; try-with-resources closes
                // each cursor the poll opens.
                return rows.moveToFirst() && "MUG".equals(rows.getString(2));
            }
        }));
        String cartId = new PreferenceHelper(screen).getCart_ID();
        // The cart ID is read once the local row exists; the server's cart must then list the
        // code.
        assertTrue(AppRun.until(() -> serverCart(cartId).contains("\"MUG\"")));
    }

    @Test
    public void wishlistTabHoldsTheLikedProduct() throws Exception {
        Fr_EG_MainCategoryActivity screen = details("MUG", "Ceramic mug");
        View like = screen.findViewById(R.id.icon_anim);
        // A down and an up at (1,1), inside the icon, make up the tap.
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));

        Fr_EG_MainActivityView main = main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fav);
        Fr_EG_AcWishListView wishlist = Robolectric.buildActivity(Fr_EG_AcWishListView.class,
                started(main, Fr_EG_AcWishListView.class)).setup().get();
        assertTrue(AppRun.until(() -> "Ceramic mug".equals(text(firstRow(wishlist.findViewById(R.id.wishListRecycler)), R.id.tvProdName))));
    }

    @Test
    public void recentlyViewedListsTheOpenedProduct() throws Exception {
        details("CAP", "Wool cap");

        Fr_EG_MainActivityView main = main();
        // sendPageName(2) is what starts the recently viewed activity here.
        main.sendPageName(2);
        Fr_EG_AcRecentViewedView recent = Robolectric.buildActivity(Fr_EG_AcRecentViewedView.class,
                started(main, Fr_EG_AcRecentViewedView.class)).setup().get();
        RecyclerView list = recent.findViewById(R.id.rvRecentView);
        assertTrue(AppRun.until(() -> shown(list)));
        // Only the one product opened through details is listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void cartTabTakesCouponSave10AfterAWrongOne() throws Exception {
        Fr_EG_MainCategoryActivity screen = details("MUG", "Ceramic mug");
        screen.findViewById(R.id.btnSave).performClick();
        PreferenceHelper helper = new PreferenceHelper(screen);
        // The cart must exist on the server before the cart tab opens, so that the coupons apply
        // to it.
        assertTrue(AppRun.until(() -> serverCart(helper.getCart_ID()).contains("\"MUG\"")));

        Fr_EG_MainActivityView main = main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_cart);
        assertTrue(AppRun.until(() -> firstRow(main.findViewById(R.id.fragment_my_cart_recycler)) != null));
        // With no coupon applied, endtext opens the coupon dialog; the second tap on it below
        // removes the applied coupon.
        main.findViewById(R.id.endtext).performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        ((TextView) coupon.findViewById(R.id.et_coupon)).setText("WRONG");
        coupon.findViewById(R.id.submit).performClick();
        // A refused coupon shows the error card, and error_Retry brings the form back for a second
        // code.
        assertTrue(AppRun.until(() -> coupon.findViewById(R.id.CV_error).getVisibility() == View.VISIBLE));
        coupon.findViewById(R.id.error_Retry).performClick();
        ((TextView) coupon.findViewById(R.id.et_coupon)).setText("SAVE10");
        coupon.findViewById(R.id.submit).performClick();

        // The adjustments list appears once a coupon is applied.
        assertTrue(AppRun.until(() -> shown(main.findViewById(R.id.fragment_my_adjustments))));
        // The stored coupon is in cents: 10% of 6000 is 600, kept as -600.
        assertEquals("-600", helper.getCoupon());
        // the cart's total is the mug's 60.00 less 10%
        assertEquals("54.00", text(main.getWindow().getDecorView(), R.id.checkout_price));
        RecyclerView adjustments = main.findViewById(R.id.fragment_my_adjustments);
        // One negative line of -6.00, so 60.00 - 6.00 = 54.00 above.
        assertEquals("-6.00", couponLines(adjustments));

        // Remove coupon leaves no coupon line; MINUS20 then shows its one line
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.endtext).performClick();
        // With the coupon removed, the total is back at the mug's 60.00 and no negative line
        // remains.
        assertTrue(AppRun.until(() -> "60.00".equals(text(main.getWindow().getDecorView(), R.id.checkout_price))));
        assertEquals("", couponLines(adjustments));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.endtext).performClick();
        Dialog minus20 = ShadowDialog.getLatestDialog();
        ((TextView) minus20.findViewById(R.id.et_coupon)).setText("MINUS20");
        minus20.findViewById(R.id.submit).performClick();
        // MINUS20 takes off a fixed amount: 60.00 - 20.00 = 40.00, shown as one -20.00 line.
        assertTrue(AppRun.until(() -> "40.00".equals(text(main.getWindow().getDecorView(), R.id.checkout_price))));
        assertEquals("-20.00", couponLines(adjustments));
    }

    /** The amounts of the coupon (negative) lines the adjustments list shows. */
    private static String couponLines(RecyclerView list) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            String amount = text(list.getChildAt(i), R.id.adjustmentPrice);
            // Only lines that start with a minus count as coupon lines; any others are skipped.
            if (amount.startsWith("-")) {
                // Amounts are joined with single spaces, so two coupons would read -6.00 -20.00,
                // and none gives an empty string.
                lines.append(lines.length() == 0 ? "" : " ").append(amount);
            }
        }
        return lines.toString();
    }

    /** Sara as a sign-in leaves her. */
    private static void signedIn() {
        // Only the user ID, the names and the email are stored here.
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        helper.setUser_ID("1");
        helper.setFirst_Name("Sara");
        helper.setLast_Name("Hassan");
        helper.setEmail("sara@example.com");
    }

    /** The profile screen's address tab, as the header's person icon opens it. */
    private static Fr_EG_AcProfileView addressTab() throws InterruptedException {
        signedIn();
        Fr_EG_MainActivityView main = main();
        main.findViewById(R.id.header_person).performClick();
        Fr_EG_AcProfileView profile = Robolectric.buildActivity(Fr_EG_AcProfileView.class,
                started(main, Fr_EG_AcProfileView.class)).setup().get();
        ((ViewPager) profile.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(AppRun.until(() -> firstRow(profile.findViewById(R.id.addressesList)) != null));
        return profile;
    }

    /** Sara's address book as the server holds it. */
    private static JsonArray serverAddresses() throws Exception {
        // These are the server's own JSON objects: tests add addresses here before a screen loads
        // and read the array again after a save.
        return AppRun.server().data.getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonArray("addresses");
    }

    /** Picks the first country and its first city once the server's countries are on the spinners. */
    private static void pickPlace(Activity screen, int country, int city) throws InterruptedException {
        Spinner countries = screen.findViewById(country);
        // Index 1 is picked once the adapter holds more than one entry.
        assertTrue(AppRun.until(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 1));
        countries.setSelection(1);
        Spinner cities = screen.findViewById(city);
        assertTrue(AppRun.until(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 1));
        // The city list fills only after a country is chosen, so the test waits for it separately.
        cities.setSelection(1);
        // The idle lets the selection listeners run before the caller saves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myAddressesTabEditsTheSavedAddress() throws Exception {
        JsonArray addresses = serverAddresses();
        // A phone with a country prefix, which the edit must keep as it is stored.
        addresses.get(0).getAsJsonObject().addProperty("phoneNumber", "+20-01000000001");
        // a second address, after the one edited
        JsonObject second = addresses.get(0).getAsJsonObject().deepCopy();
        second.addProperty("ID", 2);
        second.addProperty("firstName", "Omar");
        second.addProperty("street", "5 Sea Rd");
        second.addProperty("phoneNumber", "+20-01000000002");
        addresses.add(second);
        // A snapshot of the second address, used to prove that the save leaves it untouched.
        String secondBefore = second.toString();
        Fr_EG_AcProfileView profile = addressTab();
        View row = firstRow(profile.findViewById(R.id.addressesList));
        assertEquals(addresses.get(0).getAsJsonObject().get("street").getAsString(), text(row, R.id.address));
        row.findViewById(R.id.editAddress).performClick();

        Fr_EG_FrEditAddressView edit = Robolectric.buildActivity(Fr_EG_FrEditAddressView.class,
                started(profile, Fr_EG_FrEditAddressView.class)).setup().get();
        TextView firstName = edit.findViewById(R.id.etFirstName);
        // The form fills from the address some time after setup; a non-empty first name shows that
        // it has filled.
        assertTrue(AppRun.until(() -> firstName.length() > 0));
        assertEquals("Sara", firstName.getText().toString());
        pickPlace(edit, R.id.etCountry, R.id.etCity);
        ((TextView) edit.findViewById(R.id.etStartFlat)).setText("14 Nile St");
        edit.findViewById(R.id.save).performClick();
        // The text typed into etStartFlat becomes the first address's street on the server.
        assertTrue(AppRun.until(() -> "14 Nile St".equals(addresses.get(0).getAsJsonObject().get("street").getAsString())));
        assertEquals("+20-01000000001", addresses.get(0).getAsJsonObject().get("phoneNumber").getAsString());
        assertEquals(secondBefore, addresses.get(1).toString());
    }

    @Test
    public void addAddressRefusesAnEmptyFormThenSavesTheAddress() throws Exception {
        Fr_EG_AcProfileView profile = addressTab();
        profile.findViewById(R.id.add).performClick();
        Fr_EG_add_addressActivity add = Robolectric.buildActivity(Fr_EG_add_addressActivity.class,
                started(profile, Fr_EG_add_addressActivity.class)).setup().get();
        JsonArray addresses = serverAddresses();
        // The count before saving lets the test check that the empty form added nothing and the
        // filled one added exactly one.
        int before = addresses.size();
        add.findViewById(R.id.save).performClick();
        assertTrue(AppRun.until(() -> add.getString(R.string.miss_firstname).equals(
                text(add.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text))));
        assertEquals(before, addresses.size());

        ((TextView) add.findViewById(R.id.et_FirstName)).setText("Omar");
        ((TextView) add.findViewById(R.id.et_LastName)).setText("Adel");
        ((TextView) add.findViewById(R.id.et_phone)).setText("01000000002");
        ((TextView) add.findViewById(R.id.et_start_flat)).setText("5 Sea Rd");
        pickPlace(add, R.id.et_country, R.id.et_city);
        add.findViewById(R.id.save).performClick();
        // The new address is appended at index before, the old end of the array.
        assertTrue(AppRun.until(() -> addresses.size() == before + 1
                && "5 Sea Rd".equals(addresses.get(before).getAsJsonObject().get("street").getAsString())));
    }

    /** A view of the checkout step now on top. */
    private static View step(Fr_EG_AcMainPaymentView checkout, int id) {
        Fragment top = checkout.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        // Null while contentFragment holds no step or the step's view is not yet created, so polls
        // can call it during step changes.
        return top == null || top.getView() == null ? null : top.getView().findViewById(id);
    }

    @Test
    public void shippingAndPaymentMethodsLeftBeforeTheAnswerEndQuietly() throws Exception {
        // a cart that the server doesn't know: the shipping and payment methods are refused
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setCart_ID("404");
        for (String status : new String[]{"addressing", "shipping"}) {
            // Each status opens the checkout on that step; only create and start run, so the
            // screen is left while it is still starting.
            Fr_EG_AcMainPaymentView checkout = Robolectric.buildActivity(Fr_EG_AcMainPaymentView.class,
                    new Intent(RuntimeEnvironment.getApplication(), Fr_EG_AcMainPaymentView.class).putExtra("status", status)).create().start().get();

            // the screen is left as it starts: the refusal finds the step taken off it, and no
            // toast is made from it
            AppRun.leaveBeforeTheAnswer(checkout);
            // The status is the assertion message, so a failure names the step that made a toast.
            assertEquals(status, null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deliveryAddressDeletedLeavesTheOtherAddress() throws Exception {
        signedIn();
        JsonArray addresses = serverAddresses();
        // A copy of the first address, with ID 2 and another street, makes the second row.
        JsonObject second = addresses.get(0).getAsJsonObject().deepCopy();
        second.addProperty("ID", 2);
        second.addProperty("street", "5 Sea Rd");
        addresses.add(second);
        String first = addresses.get(0).getAsJsonObject().get("street").getAsString();
        Fr_EG_AcMainPaymentView checkout = Robolectric.buildActivity(Fr_EG_AcMainPaymentView.class).setup().get();
        assertTrue(AppRun.until(() -> step(checkout, R.id.address_recycler) != null
                && ((RecyclerView) step(checkout, R.id.address_recycler)).findViewHolderForAdapterPosition(1) != null));

        // the second address is deleted: the server and the list keep the first
        ((RecyclerView) step(checkout, R.id.address_recycler)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        // Both the server's array and the adapter must drop to one address.
        assertTrue(AppRun.until(() -> addresses.size() == 1 && ((RecyclerView) step(checkout, R.id.address_recycler)).getAdapter().getItemCount() == 1));
        // The idle lets the list rebind before its first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, text(firstRow((RecyclerView) step(checkout, R.id.address_recycler)), R.id.address));
    }

    @Test
    public void paymentPagesLoadOnlyThePaymentServerAndTheirCancelIsHeard() throws Exception {
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // upgURL is a path; CredentialsUpdate builds the store's URLs from the stored data, which
        // gives the payment page an address to load.
        helper.addData("upgURL", "api/v1/upg/7/page");
        // the store's URLs, as the app makes them when it comes to the foreground before checkout
        MyApplication.CredentialsUpdate(helper);
        Fr_EG_WebViewActivity payment = Robolectric.buildActivity(Fr_EG_WebViewActivity.class).setup().get();
        WebView page = payment.findViewById(R.id.webView);
        String paymentPage = shadowOf(page).getLastLoadedUrl();
        // a link or redirect to another site doesn't load where MyHandler answers
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/pay");
        // A foreign URL must not replace the last loaded page.
        assertEquals(paymentPage, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, paymentPage + "?step=2");
        // A URL under the payment page is loaded.
        assertEquals(paymentPage + "?step=2", shadowOf(page).getLastLoadedUrl());

        ((MezaJavaClassInterface) shadowOf(page).getJavascriptInterface("MyHandler")).cancelCallback();
        // cancelCallback on the MyHandler interface finishes the payment activity.
        assertTrue(payment.isFinishing());

        // the bank's page hears its cancel too
        helper.addData("mpgs", "SESSION7");
        Fr_EG_MpgsWebViewActivity bank = Robolectric.buildActivity(Fr_EG_MpgsWebViewActivity.class).setup().get();
        WebView bankPage = bank.findViewById(R.id.webView);
        ((JavaScriptInterface) shadowOf(bankPage).getJavascriptInterface("MyHandler")).cancelCallback();
        assertTrue(bank.isFinishing());
    }

    @Test
    public void checkoutWithASavedAddressStandardShippingAndCashPlacesTheOrder() throws Exception {
        signedIn();
        Fr_EG_MainCategoryActivity screen = details("MUG", "Ceramic mug");
        screen.findViewById(R.id.btnSave).performClick();
        PreferenceHelper helper = new PreferenceHelper(screen);
        assertTrue(AppRun.until(() -> serverCart(helper.getCart_ID()).contains("\"MUG\"")));

        Fr_EG_MainActivityView main = main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_cart);
        assertTrue(AppRun.until(() -> firstRow(main.findViewById(R.id.fragment_my_cart_recycler)) != null));
        main.findViewById(R.id.checkout).performClick();
        // peek leaves the intent queued, so started() below still finds it once the checkout tap
        // has started the activity.
        assertTrue(AppRun.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Fr_EG_AcMainPaymentView checkout = Robolectric.buildActivity(Fr_EG_AcMainPaymentView.class,
                started(main, Fr_EG_AcMainPaymentView.class)).setup().get();

        assertTrue(AppRun.until(() -> firstRow((RecyclerView) step(checkout, R.id.address_recycler)) != null));
        // Picking the saved address shows the notes field.
        firstRow((RecyclerView) step(checkout, R.id.address_recycler)).performClick();
        assertTrue(step(checkout, R.id.et_notes).isShown());
        ((TextView) step(checkout, R.id.et_notes)).setText("Ring twice");
        step(checkout, R.id.next).performClick();
        assertTrue(AppRun.until(() -> firstRow((RecyclerView) step(checkout, R.id.shippingMethodRecycler)) != null));
        firstRow((RecyclerView) step(checkout, R.id.shippingMethodRecycler)).performClick();
        step(checkout, R.id.next).performClick();
        assertTrue(AppRun.until(() -> firstRow((RecyclerView) step(checkout, R.id.payment_method_recycler)) != null));
        // installments first: its gateway answers unpaid, and the checkout shows that and stops loading
        ((RecyclerView) step(checkout, R.id.payment_method_recycler)).findViewHolderForAdapterPosition(4).itemView.performClick();
        step(checkout, R.id.next).performClick();
        assertTrue(AppRun.until(() -> step(checkout, R.id.confirm) != null));
        // the confirm button ignores taps within five seconds of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        step(checkout, R.id.confirm).performClick();
        // The confirm tap starts the gateway for a result.
        assertTrue(AppRun.until(() -> shadowOf(checkout).peekNextStartedActivityForResult() != null));
        Intent pay = shadowOf(checkout).getNextStartedActivityForResult().intent;
        ShadowActivity gateway = shadowOf(Robolectric.buildActivity(PayTabActivity.class, pay).setup().get());
        // The gateway is built from the same intent, and its result code and intent are handed
        // back to the checkout as its activity result.
        shadowOf(checkout).receiveResult(pay, gateway.getResultCode(), gateway.getResultIntent());
        assertEquals("Not paid", ShadowToast.getTextOfLatestToast());
        // After the failed payment, no AlertDialog stays active.
        assertFalse(AlertDialog.Companion.IsActive());
        // Back returns to the payment methods, where the first method is chosen this time.
        checkout.onBackPressed();
        assertTrue(AppRun.until(() -> firstRow((RecyclerView) step(checkout, R.id.payment_method_recycler)) != null));
        firstRow((RecyclerView) step(checkout, R.id.payment_method_recycler)).performClick();
        step(checkout, R.id.next).performClick();
        assertTrue(AppRun.until(() -> step(checkout, R.id.confirm) != null));
        // the confirmation's sums: the mug and standard shipping
        step(checkout, R.id.items_layout).performClick();
        assertTrue(AppRun.until(() -> firstRow((RecyclerView) step(checkout, R.id.fragment_item_confirm_recycler)) != null));
        // One mug at 60.00.
        assertEquals("60.00", text(firstRow((RecyclerView) step(checkout, R.id.fragment_item_confirm_recycler)), R.id.item_new_price));
        StringBuilder sums = new StringBuilder();
        for (int id : new int[]{R.id.sub_total, R.id.ship, R.id.total}) {
            // step returns the view with that id, and text then looks up the same id on that view,
            // which findViewById matches on the view itself.
            sums.append(text(step(checkout, id), id)).append(' ');
        }
        // Subtotal 60.00 plus shipping 30.00 gives 90.00; every sum is followed by a space, hence
        // the trailing one.
        assertEquals("60.00 30.00 90.00 ", sums.toString());
        step(checkout, R.id.confirm).performClick();

        assertTrue(AppRun.until(() -> step(checkout, R.id.tvOrderNumber) != null
                && !text(step(checkout, R.id.tvOrderNumber), R.id.tvOrderNumber).isEmpty()));
        String number = text(step(checkout, R.id.tvOrderNumber), R.id.tvOrderNumber);
        assertTrue(server("v2/customers/orders?customer=sara@example.com").contains("\"" + number + "\""));
        // The server keeps totals in cents, so 90.00 is 9000.
        assertTrue(server("v2/customers/orders?customer=sara@example.com").contains("\"total\":9000"));
        // the order's notes are the note typed at the address step
        assertTrue(server("v1/orders/" + helper.getCart_ID() + "/status").contains("\"notes\":\"Ring twice\""));
    }

    @Test
    public void invoiceOfThePlacedOrderPrintsItsItemsAndTotal() throws Exception {
        // what a placed order leaves: its number, the customer's address, the totals and the local cart
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        helper.addData("orderNumber", "000000042");
        // The address fields that the invoice prints; its name line joins the first and last name.
        helper.setCustomerDataObject("{\"firstName\":\"Sara\",\"lastName\":\"Hassan\",\"street\":\"12 Nile St\",\"phoneNumber\":\"0100\"}");
        helper.setCheckbox("false");
        // In cents: a 12000 subtotal plus 3000 shipping is 15000, printed as 150.00 EGP.
        helper.setSubTotal("12000");
        helper.setShippingFee("3000");
        DB_Cart_Adapter cart = new DB_Cart_Adapter(RuntimeEnvironment.getApplication()).openDB();
        // Two mugs at 6000 each, 12000 in all, matching the subtotal above.
        cart.add("7", "MUG", "Ceramic mug", 6000, 6000, "mug.png", "Mug", "Default", "white", 12000, 2, "100", "EGP", DB_Cart_Constants.TB_NAME);
        cart.close();
        // The invoice is written to storage, so this permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the checkout opens the invoice once the order is placed, as the payment pages do with "Complete_PDF"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Fr_EG_AcMainPaymentView.class).putExtra("status", "Complete_PDF");
        Fr_EG_AcMainPaymentView checkout = Robolectric.buildActivity(Fr_EG_AcMainPaymentView.class, intent).setup().get();
        // The print button writes the PDF and shows its path.
        step(checkout, R.id.btnPrintInvoice).performClick();

        assertEquals(View.VISIBLE, step(checkout, R.id.PdfPath).getVisibility());
        // The file is named after the order number and sits under the app's path.
        PdfReader pdf = new PdfReader(FileUtils.getAppPath(checkout) + "000000042.pdf");
        StringBuilder text = new StringBuilder();
        // PdfReader numbers its pages from 1.
        for (int page = 1; page <= pdf.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(pdf).getTextFromPage(page)).append('\n');
        }
        pdf.close();
        // Each line must appear in the text of some page: the order number, the name, the total
        // and the item.
        for (String line : new String[]{"# 000000042", "Name : Sara Hassan", "150.00 EGP", "Ceramic mug"}) {
            assertTrue(line + " in " + text, text.toString().contains(line));
        }
    }
}
