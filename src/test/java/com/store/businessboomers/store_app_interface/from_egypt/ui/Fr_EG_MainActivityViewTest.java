/*
 * Robolectric tests that build Fr_EG_MainActivityView and check that three lists get items: the
 * home page's category and deals lists, and the list in the categories tab's bottom sheet. Each
 * test runs between AppRun.behindTheStoreCheck("2") and AppRun.settle(), with Picasso's content
 * provider set up by hand. A test passes only when AppRun.until holds for a condition read from
 * the live RecyclerViews.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.squareup.picasso.PicassoProvider;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.from_egypt.ui.home.Fr_EG_FrHomePageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The from_egypt template's jobs, started behind the expired-store check as a login leaves it. */
@RunWith(RobolectricTestRunner.class)
public class Fr_EG_MainActivityViewTest {

    @Before
    public void loggedIn() throws Exception {
        AppRun.behindTheStoreCheck("2");
        // the system starts the manifest's providers; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    @Test
    public void homePageShowsCategoriesAndTodaysDeals() throws Exception {
        Fr_EG_MainActivityView main = Robolectric.buildActivity(Fr_EG_MainActivityView.class).setup().get();
        // The stand-in answers before Robolectric attaches the window, and the page drops answers
        // while it is not visible; show the home page again as on a device, once the window is up.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new Fr_EG_FrHomePageView()).commitNow();
        // Each view is looked up once, but the lambdas reread its adapter at every check, so an
        // adapter set after this line is still seen.
        RecyclerView deals = main.findViewById(R.id.rvTodayDeals);
        RecyclerView taxons = main.findViewById(R.id.categoryRecycler);
        // The null check comes first because calling getItemCount on a missing adapter would throw
        // inside the condition.
        assertTrue(AppRun.until(() -> taxons.getAdapter() != null && taxons.getAdapter().getItemCount() > 0));
        assertTrue(AppRun.until(() -> deals.getAdapter() != null && deals.getAdapter().getItemCount() > 0));
    }

    @Test
    public void categoriesTabListsTheStoreCategories() throws Exception {
        Fr_EG_MainActivityView main = Robolectric.buildActivity(Fr_EG_MainActivityView.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_menu);
        // getLatestDialog gives the dialog that the tab selection opened, and the category list
        // lives in that sheet, not among the activity's views. The cast fails if the latest dialog
        // is of another type.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView categories = sheet.findViewById(R.id.fragment_category_recycler);
        assertTrue(AppRun.until(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0));
    }
}
