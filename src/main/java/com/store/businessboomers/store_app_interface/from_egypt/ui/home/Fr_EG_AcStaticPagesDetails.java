/*
 * Fills a toolbar title and a WebView from two intent extras, requests the page with the stored
 * access token as a bearer header, and closes when back is tapped.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.home;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcStaticPagesDetailsBinding;

import java.util.Collections;

/**
 * Shows one static page: the "pageName" extra as the title, and the page whose code arrives as
 * "pageDetails" as the store serves it under v1/pages/{code} in the current language.
 */
public class Fr_EG_AcStaticPagesDetails extends AppCompatActivity {

    private FrEgActivityAcStaticPagesDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_ac_static_pages_details);

        PreferenceHelper helper = new PreferenceHelper(this);
        binding.tvTitle.setText(getIntent().getStringExtra("pageName"));
        // A plain WebViewClient keeps links that are followed inside this WebView rather than
        // handing them to a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // The Authorization header goes with this first request only, not with later requests the
        // page makes. For example, the code "terms" in language "en" loads Base_Url +
        // "v1/pages/terms?locale=en". A missing extra puts "null" into the path.
        binding.webView.loadUrl(MyApplication.Base_Url + "v1/pages/" + getIntent().getStringExtra("pageDetails") + "?locale=" + helper.getlanguage(),
                Collections.singletonMap("Authorization", "Bearer " + helper.getAccess_token()));
        binding.back.setOnClickListener(v -> finish());
    }
}
