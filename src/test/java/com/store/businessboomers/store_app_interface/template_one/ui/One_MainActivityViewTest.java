package com.store.businessboomers.store_app_interface.template_one.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.AppRun;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class One_MainActivityViewTest {

    @Before
    public void behindTheStoreCheck() throws Exception {
        AppRun.server();
        Context context = RuntimeEnvironment.getApplication();
        // An installed app is signed; printhashkey reads its signatures.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature("00")};
        PreferenceHelper helper = new PreferenceHelper(context);
        helper.setAccess_token("token");
        helper.setHost_name("shop.example");
        helper.setTheme("1");
        helper.setchannelCurrency("EGP");
        helper.setlanguage("en_US");
        helper.addData("LANGUAGE_CODE", "en");
        helper.setFirst_Time("success");
        helper.setisOnline("false");
        helper.setAllow_registration("1");
        helper.setIsMultiple_locations("1");
    }

    private One_MainActivityView start() {
        return Robolectric.buildActivity(One_MainActivityView.class).setup().get();
    }

    @Test
    public void homePageShowsTheStoreRows() throws Exception {
        One_MainActivityView main = start();
        RecyclerView taxons = main.findViewById(R.id.categoryRecycler);
        assertTrue(AppRun.until(() -> taxons.getAdapter() != null && taxons.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutData).getVisibility());
        RecyclerView best = main.findViewById(R.id.rvBestSeller);
        assertTrue(best.getAdapter().getItemCount() > 0);
    }
}
