/*
 * Drives the default layout's category product list through Robolectric. Each test builds
 * MainCategoryActivity from an intent, waits for the product RecyclerView to fill, and then either
 * works the filter panel or reads the order of the rows. clothesFilter stores the channel currency
 * before the activity is built and opens the filter panel. later() moves the main looper's clock
 * on between taps, so each tap lands past the screen's double-tap guard. AppRun.settle runs after
 * every test.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FrListProductOfCategoryViewTest {

    @After
    public void settle() throws Exception {
        AppRun.settle();
    }

    /** The Clothes list in the currency, its filter panel open. */
    private static MainCategoryActivity clothesFilter(String currency) throws Exception {
        // The currency is written before buildActivity, so the screen starts in that currency.
        AppRun.behindTheStoreCheck("").setchannelCurrency(currency);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class)
                .putExtra("productDetails", "Category").putExtra("product_code", "clothes").putExtra("tittle", "Clothes");
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.rvProducts);
        // Three items are the whole Clothes list before any filter; the tests below count down
        // from this number.
        assertTrue(AppRun.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3));
        later();
        // later() runs before and after the tap. The first clears the guard left by setup; the
        // second lets the panel's posted work run before its views are read.
        activity.findViewById(R.id.layoutFilter).performClick();
        later();
        return activity;
    }

    /** Past the screen's guard against double taps. */
    private static void later() {
        // idleFor runs every main-looper task that falls due within that second of simulated time,
        // not just the clock step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void priceRangeDraggedNarrowsTheList() throws Exception {
        MainCategoryActivity activity = clothesFilter("EGP");
        View bar = activity.findViewById(R.id.seekbar_range);
        // the upper thumb dragged from the bar's end to three quarters of it: 40 to about 170
        float y = bar.getHeight() / 2f;
        // The touch goes down at width - 1, the last pixel inside the bar, where the upper thumb
        // rests at the start.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.75f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() * 0.75f, y, 0));
        activity.findViewById(R.id.update).performClick();

        // the polo (200) goes; the shirt (120) and the cap (40) stay
        RecyclerView products = activity.findViewById(R.id.rvProducts);
        // The count is polled, because it changes some time after the Apply tap rather than during
        // it.
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 2));
    }

    @Test
    public void clearAllSendsNoClearedValueAndAfterAnAppliedValueApplyShowsAll() throws Exception {
        // in SAR the polo, the dearest, costs 15.40: the bar's range must still cover it
        MainCategoryActivity activity = clothesFilter("SAR");
        RecyclerView groups = activity.findViewById(R.id.MainOptionsRecycler);
        RecyclerView values = activity.findViewById(R.id.sub_recycler);
        // size M picked, Clear all, then color blue applied: the size is not sent, so the shirt and the cap
        groups.getChildAt(0).performClick();
        later();
        values.getChildAt(0).performClick();
        later();
        activity.findViewById(R.id.clear_all).performClick();
        later();
        groups.getChildAt(1).performClick();
        later();
        values.getChildAt(0).performClick();
        activity.findViewById(R.id.update).performClick();
        RecyclerView products = activity.findViewById(R.id.rvProducts);
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 2));
        later();
        activity.findViewById(R.id.layoutFilter).performClick();
        later();
        activity.findViewById(R.id.clear_all).performClick();
        later();

        // Clear all, after a value was applied, leaves the value list with no rows, so nothing
        // stays picked.
        assertEquals(0, values.getChildCount());
        activity.findViewById(R.id.update).performClick();
        // Apply with nothing picked must bring back all three products.
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 3));
    }

    @Test
    public void newArrivalsListTheNewestProductFirst() throws Exception {
        // No currency is set here; only the store check is prepared.
        AppRun.behindTheStoreCheck("");
        // as the home page's new arrivals "see more" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class)
                .putExtra("productDetails", "Delivered").putExtra("filterType", Constants.newArrivalFilter).putExtra("tittle", "productDetails");
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.rvProducts);
        // Four rows: the new-arrivals list is not tied to a category, so the mug shows beside the
        // three clothes.
        assertTrue(AppRun.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 4));
        // the mug, added last, before the cap, added first
        assertEquals("Ceramic mug", ((TextView) products.getChildAt(0).findViewById(R.id.tvProdName)).getText().toString());
    }
}
