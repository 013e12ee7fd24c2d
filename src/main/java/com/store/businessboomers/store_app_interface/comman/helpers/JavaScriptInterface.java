/*
 * Bridges page JavaScript in a WebView to one of three checkout activities. Each constructor
 * stores one activity and the WebView. Each @JavascriptInterface method then forwards the page's
 * completion, cancellation, error or timeout event to whichever activity field is non-null.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.MpgsWebViewActivity;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_MpgsWebViewActivity;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_mpgs_Activity;

public class JavaScriptInterface {
    /**
     * As constructed, exactly one of these three activity fields is set and the other two stay
     * null, so each callback reaches a single activity.
     */
    protected MpgsWebViewActivity parentActivity;
    Fr_EG_MpgsWebViewActivity fr_mpgs_activity;
    One_mpgs_Activity one_mpgs_activity;

    protected WebView mWebView;


    public JavaScriptInterface(MpgsWebViewActivity activity, WebView webView) {
        this.parentActivity = activity;
        this.mWebView = webView;
    }

    public JavaScriptInterface(Fr_EG_MpgsWebViewActivity fr_mpgs_activity, WebView webView) {
        this.fr_mpgs_activity = fr_mpgs_activity;
        this.mWebView = webView;
    }

    public JavaScriptInterface(One_mpgs_Activity one_mpgs_activity, WebView webView) {
        this.one_mpgs_activity = one_mpgs_activity;
        this.mWebView = webView;
    }

    /**
     * The annotation exposes this method to page scripts once the object is registered on a
     * WebView; Android runs such calls on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void completeCallback(String resultIndicator, String sessionVersion) {
        if (parentActivity!= null) {
            this.parentActivity.complete( resultIndicator, sessionVersion);
        }
        if (one_mpgs_activity!= null) {
            this.one_mpgs_activity.complete( resultIndicator, sessionVersion);
        }
        if (fr_mpgs_activity!= null) {
            this.fr_mpgs_activity.complete( resultIndicator, sessionVersion);
        }
    }

    @JavascriptInterface
    public void cancelCallback() {
        if (parentActivity!= null) {
            this.parentActivity.cancel();
        }
        if (one_mpgs_activity!= null) {
            this.one_mpgs_activity.cancel();
        }
        if (fr_mpgs_activity!= null) {
            this.fr_mpgs_activity.cancel();
        }
    }

    @JavascriptInterface
    public void errorCallback(String error) {
        // A null error string from the page is passed to sendError unchanged, because no check is
        // made here.
        if (parentActivity!= null) {
        this.parentActivity.sendError(error) ;}
         if (one_mpgs_activity!= null) {
        this.one_mpgs_activity.sendError(error) ;}
         if (fr_mpgs_activity!= null) {
        this.fr_mpgs_activity.sendError(error) ;}
    }

    /**
     * Uses the same dispatch as the other callbacks: the timeout is relayed only to the activity
     * this instance was built with.
     */
    @JavascriptInterface
    public void timeoutCallback() {
        if (parentActivity!= null) {
            this.parentActivity.timeOut();
        }
        if (one_mpgs_activity!= null) {
            this.one_mpgs_activity.timeOut();
        }
        if (fr_mpgs_activity!= null) {
            this.fr_mpgs_activity.timeOut();
        }

    }





}
