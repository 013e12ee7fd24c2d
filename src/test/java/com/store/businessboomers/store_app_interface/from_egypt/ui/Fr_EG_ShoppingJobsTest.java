package com.store.businessboomers.store_app_interface.from_egypt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaygoo.widget.RangeSeekBar;
import com.squareup.picasso.PicassoProvider;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcRecentViewedView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcWishListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        AppRun.server();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper helper = new PreferenceHelper(app);
        helper.setAccess_token("token");
        helper.setHost_name("shop.example");
        helper.setTheme("2");
        helper.setchannelCurrency("EGP");
        helper.setlanguage("en_US");
        helper.addData("LANGUAGE_CODE", "en");
        helper.setFirst_Time("success");
        helper.setisOnline("false");
        helper.setWISH_LIST("1");
        helper.setADVANCED_FILTERS("1");
        // an installed app is signed; the main screen logs its key hash
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        // the system starts the manifest's providers; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // the screens ignore taps within half a second of the clock's start, as double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Fr_EG_MainActivityView main() {
        return Robolectric.buildActivity(Fr_EG_MainActivityView.class).setup().get();
    }

    /** The last activity of the class that this one started. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return found;
    }

    private static boolean shown(RecyclerView list) {
        return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0;
    }

    /** The first row's view of a list once the list shows, else null. */
    private static View firstRow(RecyclerView list) {
        RecyclerView.ViewHolder row = shown(list) ? list.findViewHolderForAdapterPosition(0) : null;
        return row == null ? null : row.itemView;
    }

    private static String text(View row, int id) {
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void categoryListSortsByPriceAndFiltersByPriceRange() throws Exception {
        Fr_EG_MainActivityView main = main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_menu);
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.fragment_category_recycler);
        assertTrue(AppRun.until(() -> firstRow(categories) != null));
        firstRow(categories).performClick();

        Fr_EG_MainCategoryActivity category = Robolectric.buildActivity(Fr_EG_MainCategoryActivity.class,
                started(main, Fr_EG_MainCategoryActivity.class)).setup().get();
        assertTrue(AppRun.until(() -> shown(category.findViewById(R.id.rvProducts))));
        RecyclerView products = category.findViewById(R.id.rvProducts);
        assertEquals(3, products.getAdapter().getItemCount());
        category.findViewById(R.id.layoutSort).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rbHighPrice)).setChecked(true);
        assertTrue(AppRun.until(() -> "Wool polo".equals(text(firstRow(products), R.id.tvProdName))));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        category.findViewById(R.id.layoutFilter).performClick();
        ((RangeSeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekbarRange)).setValue(100, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        // 100 to 150 (server cents 10000:15000) keeps only the shirt of shirt, polo and cap
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 1));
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
        assertTrue(AppRun.until(() -> name.equals(text(screen.getWindow().getDecorView(), R.id.tvProdName))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** The cart as the server holds it. */
    private static String serverCart(String cartId) {
        try (InputStream in = new URL("https://shop.example/store/web/app.php/api/v1/carts?cartId=" + cartId)
                .openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void productDetailsAddToCartFillsServerAndLocalCart() throws Exception {
        Fr_EG_MainCategoryActivity screen = details("MUG", "Ceramic mug");
        screen.findViewById(R.id.btnSave).performClick();

        DB_Cart_Adapter db = new DB_Cart_Adapter(screen).openDB();
        assertTrue(AppRun.until(() -> {
            try (Cursor rows = db.getAllData()) {
                return rows.moveToFirst() && "MUG".equals(rows.getString(2));
            }
        }));
        String cartId = new PreferenceHelper(screen).getCart_ID();
        assertTrue(AppRun.until(() -> serverCart(cartId).contains("\"MUG\"")));
    }

    @Test
    public void wishlistTabHoldsTheLikedProduct() throws Exception {
        Fr_EG_MainCategoryActivity screen = details("MUG", "Ceramic mug");
        View like = screen.findViewById(R.id.icon_anim);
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
        main.sendPageName(2);
        Fr_EG_AcRecentViewedView recent = Robolectric.buildActivity(Fr_EG_AcRecentViewedView.class,
                started(main, Fr_EG_AcRecentViewedView.class)).setup().get();
        RecyclerView list = recent.findViewById(R.id.rvRecentView);
        assertTrue(AppRun.until(() -> shown(list)));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
