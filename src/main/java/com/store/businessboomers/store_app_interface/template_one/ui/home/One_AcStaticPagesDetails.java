/*
 * Builds a WebView in code as the whole screen and loads one page from the store's API into it,
 * sending the saved access token and language with the request.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

import java.util.Collections;

/**
 * Shows the static page whose code arrives as "pageDetails", as the store serves it under
 * v1/pages/{code} in the current language.
 */
public class One_AcStaticPagesDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links tapped in the page load inside this WebView rather than
        // in a browser app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        PreferenceHelper helper = new PreferenceHelper(this);
        String code = getIntent().getStringExtra("pageDetails");
        // For code "about" and language en_US the address ends in v1/pages/about?locale=en_US; the
        // Authorization header is sent with this load.
        webView.loadUrl(MyApplication.Base_Url + "v1/pages/" + code + "?locale=" + helper.getlanguage(),
                Collections.singletonMap("Authorization", "Bearer " + helper.getAccess_token()));
    }
}
