/*
 * Drives the template-one screens in Robolectric after AppRun.behindTheStoreCheck("1") has run
 * before each test: the home rows, the categories and cart tabs, a category's product list,
 * product details, search, the language setting, sign-in and profile. Robolectric does not start
 * the screens that the home activity opens by a click or by sendPageName. Each test takes the
 * Intent from shadowOf(main).getNextStartedActivity() and builds that activity itself. Before each
 * performClick the clock is moved on one second with ShadowSystemClock. Most checks go through
 * AppRun.until, and settle runs after each test.
 */
package com.store.businessboomers.store_app_interface.template_one.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_PaymentCheckOut;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_AcProfileView;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.One_AcMainSignIn;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class One_MainActivityViewTest {

    @Before
    public void behindTheStoreCheck() throws Exception {
        AppRun.behindTheStoreCheck("1");
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist on
     * return, but data that arrives later must still be waited for.
     */
    private One_MainActivityView start() {
        return Robolectric.buildActivity(One_MainActivityView.class).setup().get();
    }

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void homePageShowsTheStoreRows() throws Exception {
        One_MainActivityView main = start();
        RecyclerView taxons = main.findViewById(R.id.categoryRecycler);
        // The taxon list must fill before the rows are checked, and layoutData must be visible by
        // then.
        assertTrue(AppRun.until(() -> taxons.getAdapter() != null && taxons.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutData).getVisibility());
        // each row begins with a whole product card after its narrow leading spacer, and ends with
        // a "See more" that opens the list
        for (int id : new int[]{R.id.rvTodayDeals, R.id.rvBestSeller, R.id.rvNewArrival}) {
            RecyclerView row = main.findViewById(id);
            // The resource entry name is the message of each assertion, so a failure names the
            // row.
            String name = main.getResources().getResourceEntryName(id);
            // Waits for position 1, the first card after the spacer, to be bound with a product
            // name; the next line then requires its right edge to be within the row's width, so
            // the card is not cut off.
            assertTrue(name, AppRun.until(() -> {
                RecyclerView.ViewHolder card = row.findViewHolderForAdapterPosition(1);
                return card != null && ((TextView) card.itemView.findViewById(R.id.tvProdName)).length() > 0;
            }));
            assertTrue(name, row.findViewHolderForAdapterPosition(1).itemView.getRight() <= row.getWidth());
            // The last adapter position is the "See more" item; scrolling there makes RecyclerView
            // lay it out, and it counts only once its button has a height.
            int last = row.getAdapter().getItemCount() - 1;
            row.scrollToPosition(last);
            assertTrue(name, AppRun.until(() -> {
                RecyclerView.ViewHolder end = row.findViewHolderForAdapterPosition(last);
                return end != null && end.itemView.findViewById(R.id.ibSeeMore).getHeight() > 0;
            }));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            row.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.ibSeeMore).performClick();
            // getNextStartedActivity takes the Intent the click started off Robolectric's queue,
            // so each row's check sees only its own click.
            Intent more = shadowOf(main).getNextStartedActivity();
            assertEquals(name, One_MainCategoryActivity.class.getName(), more.getComponent().getClassName());
        }
    }

    @Test
    public void categoriesTabListsTheTaxons() throws Exception {
        One_MainActivityView main = start();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_menu);
        // The recycler is looked up again on each check, since the fragment's views need not exist
        // yet right after the tab changes.
        assertTrue(AppRun.until(() -> {
            RecyclerView list = main.findViewById(R.id.fragment_category_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
    }

    @Test
    public void productListOfACategoryShowsItsProducts() throws Exception {
        // The same activity is opened with productDetails set to "Category" here and to
        // "productDetails" in the next test, giving a product list in one case and a product page
        // in the other.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), One_MainCategoryActivity.class)
                .putExtra("productDetails", "Category").putExtra("product_code", "shirts").putExtra("tittle", "Shirts");
        One_MainCategoryActivity list = Robolectric.buildActivity(One_MainCategoryActivity.class, intent).setup().get();
        RecyclerView products = list.findViewById(R.id.rvProducts);
        assertTrue(AppRun.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0));
    }

    @Test
    public void productDetailsAddsToTheCart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), One_MainCategoryActivity.class)
                .putExtra("productDetails", "productDetails").putExtra("product_code", "MUG").putExtra("tittle", "Ceramic mug");
        One_MainCategoryActivity details = Robolectric.buildActivity(One_MainCategoryActivity.class, intent).setup().get();
        TextView name = details.findViewById(R.id.tvProdName);
        // contentEquals compares the CharSequence from getText without making a String.
        assertTrue(AppRun.until(() -> "Ceramic mug".contentEquals(name.getText())));
        // A device has been up for longer than the screen's 500 ms double-click guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        details.findViewById(R.id.btnSave).performClick();
        // The cart is opened on the details activity's context; each check opens a new Cursor and
        // closes it through try-with-resources, and exactly one row must appear.
        DB_Cart_Adapter cart = new DB_Cart_Adapter(details).openDB();
        assertTrue(AppRun.until(() -> {
            try (Cursor all = cart.getAllData()) {
                return all.getCount() == 1;
            }
        }));
    }

    @Test
    public void searchFindsTheProduct() throws Exception {
        One_MainActivityView main = start();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.findViewById(R.id.header_search).performClick();
        // The search screen is built from the Intent the header click started; the query is set on
        // et_search with no submit, and exactly one result must appear for "mug".
        One_AcSearchResultView search = Robolectric.buildActivity(One_AcSearchResultView.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("mug");
        RecyclerView results = search.findViewById(R.id.search_recycler);
        assertTrue(AppRun.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1));
    }

    @Test
    public void cartTabShowsTheServerCart() throws Exception {
        One_MainActivityView main = start();
        // Sends variant MUG with quantity "2" and an empty callback; the test waits for a
        // non-empty cart id to be saved before opening the cart tab.
        One_PaymentCheckOut.SendCartItemsFirstTime(main, "MUG", "2", false, ok -> {
        });
        PreferenceHelper helper = new PreferenceHelper(main);
        assertTrue(AppRun.until(() -> !helper.getCart_ID().isEmpty()));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_cart);
        // The checkout price view may not exist until the cart tab's fragment is in place, so it
        // is looked up on each check.
        assertTrue(AppRun.until(() -> {
            TextView price = main.findViewById(R.id.checkoutPrice);
            return price != null && "120".contentEquals(price.getText());
        }));
    }

    @Test
    public void settingsSwitchToArabicRestartsOnTheArabicLayouts() throws Exception {
        One_MainActivityView main = start();
        // Page 3 opens the settings screen, as the Intent it starts is used to build
        // One_AcSettingsView.
        main.sendPageName(3);
        One_AcSettingsView settings = Robolectric.buildActivity(One_AcSettingsView.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Spinner languages = settings.findViewById(R.id.spLanguage);
        // The spinner must hold three languages before index 2, the third, is picked; the choice
        // must be saved as "ar_EG".
        assertTrue(AppRun.until(() -> languages.getAdapter() != null && languages.getAdapter().getCount() == 3));
        languages.setSelection(2);
        assertTrue(AppRun.until(() -> "ar_EG".equals(new PreferenceHelper(settings).getlanguage())));
        // A new One_MainActivityView is built from the saved language rather than from a restart
        // Intent; its content root must bind to a generated class whose name ends in ArImpl.
        One_MainActivityView arabic = Robolectric.buildActivity(One_MainActivityView.class).setup().get();
        View root = ((ViewGroup) arabic.findViewById(android.R.id.content)).getChildAt(0);
        // bind returns the binding already recorded for that root view, so the activity's own
        // binding class is the one checked.
        assertTrue(DataBindingUtil.bind(root).getClass().getSimpleName().endsWith("ArImpl"));
    }

    @Test
    public void signInFromTheDrawerSavesTheCustomer() throws Exception {
        One_MainActivityView main = start();
        // Page 4 opens the sign-in screen, built here from the Intent it starts.
        main.sendPageName(4);
        One_AcMainSignIn signIn = Robolectric.buildActivity(One_AcMainSignIn.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The email field is looked up inside the condition, so typing waits until the sign-in
        // layout is in place.
        assertTrue(AppRun.until(() -> signIn.findViewById(R.id.autoemail) != null));
        ((TextView) signIn.findViewById(R.id.autoemail)).setText("sara@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("secret1");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        signIn.findViewById(R.id.btnServerLogin).performClick();
        PreferenceHelper helper = new PreferenceHelper(signIn);
        // Sign-in must save the first name that comes back; the email is checked only once that
        // name is there.
        assertTrue(AppRun.until(() -> "Sara".equals(helper.getFirst_Name())));
        assertEquals("sara@example.com", helper.getEmail());
    }

    @Test
    public void profileFromTheDrawerShowsTheSignedInCustomer() throws Exception {
        // The customer is saved in preferences before the activity starts, so page 6 opens the
        // profile for a signed-in user.
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        helper.setUser_ID("1");
        helper.setFirst_Name("Sara");
        helper.setLast_Name("Hassan");
        helper.setEmail("sara@example.com");
        One_MainActivityView main = start();
        main.sendPageName(6);
        One_AcProfileView profile = Robolectric.buildActivity(One_AcProfileView.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(AppRun.until(() -> profile.findViewById(R.id.tvUserName) != null));
        // The profile must show the first and last name joined by one space.
        assertEquals("Sara Hassan", ((TextView) profile.findViewById(R.id.tvUserName)).getText().toString());
    }
}
