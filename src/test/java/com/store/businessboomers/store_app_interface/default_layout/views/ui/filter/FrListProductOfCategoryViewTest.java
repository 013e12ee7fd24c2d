package com.store.businessboomers.store_app_interface.default_layout.views.ui.filter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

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

    @Test
    public void priceRangeFilterNarrowsTheList() throws Exception {
        AppRun.server();
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        helper.setAccess_token("t");
        helper.setHost_name("shop.example");
        helper.setTheme("");
        helper.setchannelCurrency("EGP");
        helper.setlanguage("en_US");
        helper.addData("LANGUAGE_CODE", "en");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class)
                .putExtra("productDetails", "Category").putExtra("product_code", "clothes").putExtra("tittle", "Clothes");
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.rvProducts);
        assertTrue(AppRun.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.layoutFilter).performClick();
        ((RangeSeekBar) activity.findViewById(R.id.seekbar_range)).setValue(100, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.update).performClick();

        // 100 to 150 (server cents 10000:15000) keeps only the shirt (12000) of shirt, polo and cap.
        assertTrue(AppRun.until(() -> products.getAdapter().getItemCount() == 1));
    }
}
