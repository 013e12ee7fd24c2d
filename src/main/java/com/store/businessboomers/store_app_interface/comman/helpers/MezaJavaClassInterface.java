/*
 * Exposed to JavaScript in a payment WebView, it relays the page's complete, cancel, error and
 * timeout events to the checkout screen that hosts it. Each constructor stores one of three
 * activity types plus the WebView. Each callback forwards to whichever activity field is non-null,
 * so an instance serves only the screen it was built with.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.MezaWebViewActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_WebViewActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_Meeza_Activity;

public class MezaJavaClassInterface {

    MezaWebViewActivity parentActivity;
    Fr_EG_WebViewActivity fr_eg_webViewActivity;
    One_Meeza_Activity meeza_activity;
    WebView mWebView;

    public MezaJavaClassInterface(MezaWebViewActivity activity, WebView webView) {
        parentActivity = activity;
        mWebView = webView;
    }

    public MezaJavaClassInterface(One_Meeza_Activity activity, WebView webView) {
        meeza_activity = activity;
        mWebView = webView;
    }

    public MezaJavaClassInterface(Fr_EG_WebViewActivity activity, WebView webView) {
        fr_eg_webViewActivity = activity;
        mWebView = webView;
    }

    @JavascriptInterface
    public void completeCallback(String resultIndiactor, final String sessionVersion) {
        // At most one of these checks matches, because each constructor sets only one activity
        // field and the others stay null.
        if(parentActivity != null){
            parentActivity.complete(resultIndiactor);
        }
        if(meeza_activity != null){
            meeza_activity.complete(resultIndiactor);
        }
        if(fr_eg_webViewActivity != null){
            fr_eg_webViewActivity.complete(resultIndiactor);
        }
    }

    @JavascriptInterface
    public void cancelCallback() {
        if(parentActivity != null){
            parentActivity.cancel();
        }
        if(meeza_activity != null){
            meeza_activity.cancel();
        }
        if(fr_eg_webViewActivity != null){
            fr_eg_webViewActivity.cancel();
        }

    }

    @JavascriptInterface
    public void errorCallback(String errorIndicator) {
        if(parentActivity != null){
            parentActivity.sendError(errorIndicator);
        }
        if(meeza_activity != null){
            meeza_activity.sendError(errorIndicator);
        }
        if(fr_eg_webViewActivity != null){
            fr_eg_webViewActivity.sendError(errorIndicator);
        }

    }

    @JavascriptInterface
    public void timeoutCallback() {
        if(parentActivity != null){
            parentActivity.timeOut();
        }
        if(meeza_activity != null){
            meeza_activity.timeOut();
        }
        if(fr_eg_webViewActivity != null){
            fr_eg_webViewActivity.timeOut();
        }
    }
}
