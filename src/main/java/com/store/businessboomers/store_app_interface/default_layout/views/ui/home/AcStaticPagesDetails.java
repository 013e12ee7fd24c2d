/*
 * Shows one store page in a WebView and lets the back button close the screen, ignoring fast
 * repeat taps.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.home;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcStaticPagesDetailsBinding;

import java.util.Collections;

/**
 * One static page of the store (its code comes in the "pageDetails" extra), shown as the page the
 * store serves under v1/pages/{code} in the current language.
 */
public class AcStaticPagesDetails extends AppCompatActivity {
    /**
     * Time of the last accepted back tap, on the elapsedRealtime clock. Its starting value of 0
     * lets the first tap through, because that clock counts from boot.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAcStaticPagesDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_static_pages_details);
        PreferenceHelper helper = new PreferenceHelper(this);
        String page = getIntent().getStringExtra("pageDetails");
        // The toolbar shows the raw page code, not a page title.
        binding.toolbarTittle.setText(page);
        binding.btnBack.setOnClickListener(view -> {
            // A tap within 500 ms of the last accepted one is dropped; for example, a tap 300 ms
            // later returns here, so finish() runs only once.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        });
        // MyApplication.Base_Url must already be set and end with a slash, because unlike
        // DataServiceGenerator.storeUrl() nothing here fills it. With page "about" and language
        // "en", the URL ends in v1/pages/about?locale=en. The Authorization header goes only with
        // this first request, as WebView.loadUrl does with extra headers.
        binding.webView.loadUrl(MyApplication.Base_Url + "v1/pages/" + page + "?locale=" + helper.getlanguage(),
                Collections.singletonMap("Authorization", "Bearer " + helper.getAccess_token()));
    }
}
