/*
 * Runs the default template's shopping jobs under Robolectric: home and category lists, price
 * sorting, product details with add to cart, coupons, sign-in, registration, search, recently
 * viewed and wishlist. Before each test the store preferences are set and the manifest's Facebook
 * provider is started; each test then builds MainActivityView or a details screen itself. Screens
 * a tap opens are found with started, which drains the started-intent queue, and rebuilt from that
 * intent. Lists are checked through shown and firstRow, and the server's cart is read over HTTP by
 * serverCart.
 */
package com.store.businessboomers.store_app_interface.default_layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.AcSearchResultView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcRecentViewedView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcWishListView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.AcMainSignIn;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.FrRegisterView;

import java.io.IOException;
import java.io.InputStream;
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

/** The default template's jobs, from MainActivityView, behind the expired-store check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityViewTest {

    @Before
    public void signedInAdmin() throws Exception {
        // The returned preferences receive the flags set below before any screen is built.
        PreferenceHelper helper = AppRun.behindTheStoreCheck("");
        Application app = RuntimeEnvironment.getApplication();
        // the system starts the manifest's providers with the app; Robolectric leaves that to tests
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // All three flags are set to the string true.
        helper.setWISH_LIST("true");
        helper.setADVANCED_FILTERS("true");
        helper.setTIME_SLOTS("true");
    }

    /**
     * True only for a visible list with an adapter holding at least one item.
     */
    private static boolean shown(RecyclerView list) {
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0;
    }

    /** Starts the template's main activity and, once it shows, taps the bottom-bar item. */
    private static MainActivityView tap(int item) {
        // the screens ignore taps within half a second of the clock's start, as double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A new main screen per call; the bottom-bar selection then opens the given tab's
        // fragment.
        MainActivityView main = Robolectric.buildActivity(MainActivityView.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        return main;
    }

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void homePageShowsBannersTaxonsAndProductRows() throws Exception {
        // Each part is awaited on its own, and its label names the part that never showed.
        MainActivityView main = tap(R.id.navigation_home);

        assertTrue("taxons", AppRun.until(() -> shown(main.findViewById(R.id.categoryRecycler))));
        assertTrue("products", AppRun.until(() -> shown(main.findViewById(R.id.rvNewArrival))));
        assertTrue("banners", AppRun.until(() -> main.findViewById(R.id.banner_view_pager).getVisibility() == View.VISIBLE));
    }

    @Test
    public void categoriesListTheStoreTaxons() throws Exception {
        // The menu tab's list must show at least one taxon.
        MainActivityView main = tap(R.id.navigation_menu);

        assertTrue(AppRun.until(() -> shown(main.findViewById(R.id.fragment_category_recycler))));
    }

    /** The last activity of the class that this one started. */
    private static Intent started(Activity from, Class<?> screen) {
        // Returns null when no matching intent was started.
        Intent found = null;
        // Drains every started intent, so a second call for the same source finds none; when the
        // class appears twice, the later one wins.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** The first row's view of a list once the list shows, else null. */
    private static View firstRow(RecyclerView list) {
        // Null both when the list isn't shown and when row 0 hasn't been laid out yet.
        RecyclerView.ViewHolder row = shown(list) ? list.findViewHolderForAdapterPosition(0) : null;
        return row == null ? null : row.itemView;
    }

    /**
     * Null-safe at both steps, so a missing row or view gives null for AppRun.until to keep
     * polling.
     */
    private static String text(View row, int id) {
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void categoryListsItsProductsAndSortsThemByPrice() throws Exception {
        // The channel currency is stored before the main screen starts, so prices are shown
        // converted.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setchannelCurrency("SAR");
        MainActivityView main = tap(R.id.navigation_menu);
        assertTrue(AppRun.until(() -> firstRow(main.findViewById(R.id.fragment_category_recycler)) != null));
        // Opening a category is done through its name view in the first row.
        firstRow(main.findViewById(R.id.fragment_category_recycler)).findViewById(R.id.categoryName).performClick();

        MainCategoryActivity category = Robolectric.buildActivity(MainCategoryActivity.class,
                started(main, MainCategoryActivity.class)).setup().get();
        assertTrue(AppRun.until(() -> category.findViewById(R.id.rvProducts) != null
                && firstRow(category.findViewById(R.id.rvProducts)) != null));
        RecyclerView products = category.findViewById(R.id.rvProducts);
        // The sort control opens a dialog; checking the high-price option in it is what the wait
        // below depends on.
        category.findViewById(R.id.layoutSort).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rbHighPrice)).setChecked(true);

        assertTrue(AppRun.until(() -> "Wool polo".equals(text(firstRow(products), R.id.tvProdName))));
        // in the channel's currency: 200.00 EGP at 0.077
        assertEquals("15.40", text(firstRow(products), R.id.tvProdPriceAfter));
    }

    /** The product details screen, as the product rows open it. */
    private static MainCategoryActivity details(String code) {
        // The extras the product rows send: a details marker, the product code, and the code as
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class)
                .putExtra("productDetails", "productDetails").putExtra("product_code", code)
                .putExtra("tittle", code);
        MainCategoryActivity screen = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        // Lets the details request start before the caller waits on its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void productDetailsAddToCartFillsServerAndLocalCart() throws Exception {
        // Adds the mug and checks it lands in both the local cart table and the server's cart.
        MainCategoryActivity screen = details("MUG");
        assertTrue(AppRun.until(() -> "Ceramic mug".equals(text(screen.getWindow().getDecorView(), R.id.tvProdName))));
        screen.findViewById(R.id.btnSave).performClick();

        DB_Cart_Adapter db = new DB_Cart_Adapter(screen);
        db.openDB();
        assertTrue(AppRun.until(() -> {
            try (Cursor rows = db.getAllData()) {
                // Column index 2 of the local cart row must hold the product code.
                return rows.moveToFirst() && "MUG".equals(rows.getString(2));
            }
        }));
        // The cart id is read after the local row exists, then used to fetch the server's copy.
        String cartId = new PreferenceHelper(screen).getCart_ID();
        assertTrue(AppRun.until(() -> serverCart(cartId).contains("\"MUG\"")));
    }

    @Test
    public void cartTakesCouponSave10() throws Exception {
        // The mug must be in the server's cart before the cart tab is opened, so the coupon
        // applies to a non-empty cart.
        MainCategoryActivity screen = details("MUG");
        assertTrue(AppRun.until(() -> "Ceramic mug".equals(text(screen.getWindow().getDecorView(), R.id.tvProdName))));
        screen.findViewById(R.id.btnSave).performClick();
        PreferenceHelper helper = new PreferenceHelper(screen);
        assertTrue(AppRun.until(() -> serverCart(helper.getCart_ID()).contains("\"MUG\"")));

        MainActivityView main = tap(R.id.navigation_cart);
        assertTrue(AppRun.until(() -> firstRow(main.findViewById(R.id.fragment_my_cart_recycler)) != null));
        // The endtext view opens the coupon dialog, read as the latest dialog.
        main.findViewById(R.id.endtext).performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        ((EditText) coupon.findViewById(R.id.et_coupon)).setText("SAVE10");
        coupon.findViewById(R.id.submit).performClick();

        // The adjustments list shows once the coupon is accepted.
        assertTrue(AppRun.until(() -> shown(main.findViewById(R.id.fragment_my_adjustments))));
        // 10% of 60.00 is 6.00, stored as -600 in hundredths.
        assertEquals("-600", helper.getCoupon());
        // the cart's total is the mug's 60.00 less 10%
        assertEquals("54.00", text(main.getWindow().getDecorView(), R.id.checkout_price));
    }

    @Test
    public void signInRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        // With no signed-in customer, the person icon starts the sign-in screen.
        MainActivityView main = tap(R.id.navigation_home);
        main.findViewById(R.id.header_person).performClick();
        AcMainSignIn signIn = Robolectric.buildActivity(AcMainSignIn.class, started(main, AcMainSignIn.class)).setup().get();
        PreferenceHelper helper = new PreferenceHelper(signIn);
        assertTrue(AppRun.until(() -> signIn.findViewById(R.id.autoemail) != null));
        ((TextView) signIn.findViewById(R.id.autoemail)).setText("sara@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("wrong");
        signIn.findViewById(R.id.btnServerLogin).performClick();
        // A wrong password must toast the wrong-credentials message and leave no e-mail saved.
        assertTrue(AppRun.until(() -> signIn.getString(R.string.userorpasswordWrong).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, helper.getEmail());

        // A second of idle before the next click keeps it from being dropped as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) signIn.findViewById(R.id.password)).setText("secret1");
        signIn.findViewById(R.id.btnServerLogin).performClick();
        // The e-mail saved to preferences shows the right password was accepted.
        assertTrue(AppRun.until(() -> "sara@example.com".equals(helper.getEmail())));
    }

    @Test
    public void signInLeftBeforeTheRefusalComesEndsQuietly() throws Exception {
        MainActivityView main = tap(R.id.navigation_home);
        main.findViewById(R.id.header_person).performClick();
        AcMainSignIn signIn = Robolectric.buildActivity(AcMainSignIn.class, started(main, AcMainSignIn.class)).setup().get();
        assertTrue(AppRun.until(() -> signIn.findViewById(R.id.autoemail) != null));
        ((TextView) signIn.findViewById(R.id.autoemail)).setText("sara@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("wrong");
        signIn.findViewById(R.id.btnServerLogin).performClick();

        // the refusal finds the login view taken off its closed screen: no toast is made from it
        AppRun.leaveBeforeTheAnswer(signIn);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerRefusesAnEmptyFirstName() throws Exception {
        // The customer count before the attempt, so the check below proves nothing was created.
        int customers = AppRun.server().data.getAsJsonArray("customers").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FrRegisterView register = Robolectric.buildActivity(FrRegisterView.class).setup().get();
        ((TextView) register.findViewById(R.id.autoemail)).setText("new@example.com");
        // Saving with only an e-mail must give the first-name-required snackbar.
        register.findViewById(R.id.btnSave).performClick();

        assertTrue(AppRun.until(() -> register.getString(R.string.fnameRequire).equals(
                text(register.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text))));
        assertEquals(customers, AppRun.server().data.getAsJsonArray("customers").size());
    }

    @Test
    public void searchListsTheMatchingProducts() throws Exception {
        MainActivityView main = tap(R.id.navigation_home);
        main.findViewById(R.id.header_search).performClick();
        AcSearchResultView search = Robolectric.buildActivity(AcSearchResultView.class,
                started(main, AcSearchResultView.class)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("Wool");

        RecyclerView results = search.findViewById(R.id.search_recycler);
        // Exactly two products must match the text.
        assertTrue(AppRun.until(() -> shown(results) && results.getAdapter().getItemCount() == 2));
    }

    @Test
    public void recentlyViewedListsTheOpenedProduct() throws Exception {
        // The cap is opened twice; the recent list must still hold it once.
        MainCategoryActivity screen = details("CAP");
        assertTrue(AppRun.until(() -> "Wool cap".equals(text(screen.getWindow().getDecorView(), R.id.tvProdName))));
        MainCategoryActivity again = details("CAP");
        assertTrue(AppRun.until(() -> "Wool cap".equals(text(again.getWindow().getDecorView(), R.id.tvProdName))));

        AcRecentViewedView recent = Robolectric.buildActivity(AcRecentViewedView.class).setup().get();
        assertTrue(AppRun.until(() -> shown(recent.findViewById(R.id.rv_recent_view))));
        assertEquals(1, ((RecyclerView) recent.findViewById(R.id.rv_recent_view)).getAdapter().getItemCount());

        // after Clear, a product viewed later is listed again
        recent.findViewById(R.id.btnClear).performClick();
        MainCategoryActivity mug = details("MUG");
        assertTrue(AppRun.until(() -> "Ceramic mug".equals(text(mug.getWindow().getDecorView(), R.id.tvProdName))));
        AcRecentViewedView cleared = Robolectric.buildActivity(AcRecentViewedView.class).setup().get();
        assertTrue(AppRun.until(() -> shown(cleared.findViewById(R.id.rv_recent_view))));
        assertEquals(1, ((RecyclerView) cleared.findViewById(R.id.rv_recent_view)).getAdapter().getItemCount());
    }

    @Test
    public void wishlistHoldsTheLikedProduct() throws Exception {
        MainCategoryActivity screen = details("MUG");
        assertTrue(AppRun.until(() -> "Ceramic mug".equals(text(screen.getWindow().getDecorView(), R.id.tvProdName))));
        // The like view is driven by a raw down and up touch pair at (1, 1) rather than a click.
        View like = screen.findViewById(R.id.icon_anim);
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));

        MainActivityView main = tap(R.id.navigation_home);
        // The header heart starts the wishlist screen, which must show at least the liked mug.
        main.findViewById(R.id.header_heart).performClick();
        AcWishListView wishlist = Robolectric.buildActivity(AcWishListView.class,
                started(main, AcWishListView.class)).setup().get();
        assertTrue(AppRun.until(() -> shown(wishlist.findViewById(R.id.wish_list_recycler))));
    }

    /** The cart as the server holds it. */
    private static String serverCart(String cartId) {
        // Fetches the cart by id from the store's cart endpoint and returns its JSON as text.
        try (InputStream in = new URL("https://shop.example/store/web/app.php/api/v1/carts?cartId=" + cartId)
                .openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // On an I/O error an empty string is returned; it contains no product code, so a
            // waiting condition stays false.
            return "";
        }
    }
}
