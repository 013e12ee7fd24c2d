/*
 * Hosts a payment page in a WebView and turns its outcome into a move to AcMainPaymentView.
 * onCreate builds the page address from MyApplication.mpgs_url plus the stored "mpgs" value.
 * WebViewSettings then sets up the back key, a JavaScript bridge named MyHandler and the page
 * callbacks. A loading dialog appears as each page starts and is dismissed when it finishes or
 * fails. The public methods complete, sendError, timeOut and cancel each end the activity;
 * complete first posts the result to the server through Retrofit, and the "status" extra tells the
 * next screen which case happened.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.JavaScriptInterface;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.MpgsRequest;
import com.store.businessboomers.store_app_interface.comman.services.models.MpgsResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.ActivityMpgsWebViewBinding;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MpgsWebViewActivity extends AppCompatActivity {

    ActivityMpgsWebViewBinding binding;

    private PreferenceHelper Helper;
    /**
     * Time of the last accepted app-bar tap, from SystemClock.elapsedRealtime; it starts at 0, so
     * the first tap always passes the 500 ms check.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MpgsWebViewActivity.this, R.layout.activity_mpgs_web_view);
        Helper = new PreferenceHelper(this);
        // Every whitespace run is removed from the stored value before it is appended to the base
        // URL, so "ab cd\n" becomes "abcd".
        String PaymentURL1 = Helper.getData("mpgs").replaceAll("\\s+", "");
        WebViewSettings(MyApplication.mpgs_url + PaymentURL1);
        initToolbar();
    }

    private void initToolbar() {
        binding.appBar.setOnClickListener(v -> {
            // A second tap inside 500 ms, for example at 1200 ms after one at 900 ms, is ignored,
            // so finish is not run twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        });
    }



    public void WebViewSettings(String payLink) {

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(payLink);

        binding.webView.canGoBack();
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled. Key-up, other keys, and a back press with no WebView
                // history return false, so normal handling runs and back closes the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }

                return false;
            }
        });
        // The bridge object gets this activity and the WebView, and page scripts reach it under
        // the name MyHandler.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(this, binding.webView), "MyHandler");
        // Remote debugging of web contents is turned on only for debuggable builds on API 19 or
        // later, where setWebContentsDebuggingEnabled exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page start, including redirects; onPageFinished or the SSL error
                // callback dismiss the dialog again.
                AlertDialog.Companion.loading(Objects.requireNonNull(MpgsWebViewActivity.this)
                        , getString(R.string.loading), getString(R.string.pleasewait), false);

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true always cancels the WebView's own navigation. A URL is reloaded
                // explicitly only when MyApplication.onPaymentServer accepts it, so any other link
                // does nothing.
                if (MyApplication.onPaymentServer(url))
                    binding.webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                binding.webView.setEnabled(true);
                AlertDialog.Companion.cancelDialog();

            }

            // Leaves the certificate error to the platform, which cancels the load, and closes the page
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(MpgsWebViewActivity.this, MpgsWebViewActivity.this.getText(R.string.error), Toast.LENGTH_LONG).show();
                MpgsWebViewActivity.this.finish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error shows the error text with the platform's description and closes
                // the page.
                Toast.makeText(MpgsWebViewActivity.this, MpgsWebViewActivity.this.getText(R.string.error) + " " + description, Toast.LENGTH_LONG).show();
                finish();
            }
        });


    }

    /**
     * Sends resultIndicator and sessionVersion with the stored cart id to the server's mpgs call.
     * Each callback path dismisses the loading dialog, opens AcMainPaymentView with a status, and
     * finishes this activity.
     */
    public void complete(final String resultIndicator, String sessionVersion) {
        AlertDialog.Companion.loading(MpgsWebViewActivity.this
                , getString(R.string.loading), getString(R.string.pleasewait), false);
        // This local shadows the Helper field; the cart id and the later writes all go through it.
        final PreferenceHelper Helper = new PreferenceHelper(MpgsWebViewActivity.this);

        ApiInterface ai = DataServiceGenerator.createService(ApiInterface.class);
        MpgsRequest mpgsRequest = new MpgsRequest();
        mpgsRequest.setResultIndicator(resultIndicator);
        mpgsRequest.setSessionVersion(sessionVersion);
        Call<MpgsResponse> call = ai.mpgs(Helper.getCart_ID(), mpgsRequest);


        call.enqueue(new Callback<MpgsResponse>() {
            @Override
            public void onResponse(Call<MpgsResponse> call, Response<MpgsResponse> response) {

                // Success needs both an HTTP 2xx reply and a body status of exactly "success". The
                // cart is then marked "complete" and the order number saved before the result
                // screen opens with "Complete_PDF".
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    AlertDialog.Companion.cancelDialog();
                    Helper.setCart_Status("complete");
                    Helper.addData("orderNumber", response.body().getOrderNumber());
                    Intent intent = new Intent(MpgsWebViewActivity.this, AcMainPaymentView.class);
                    intent.putExtra("status", "Complete_PDF");
                    startActivity(intent);
                    finish();
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Intent intent = new Intent(MpgsWebViewActivity.this, AcMainPaymentView.class);
                    intent.putExtra("status", "payment_error");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MpgsResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();

                Intent intent = new Intent(MpgsWebViewActivity.this, AcMainPaymentView.class);
                intent.putExtra("status", "payment_error");

                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shows the given message and closes without opening the result screen, unlike timeOut.
     */
    public void sendError(String error) {
        Toast.makeText(MpgsWebViewActivity.this, MpgsWebViewActivity.this.getText(R.string.error) + " " + error, Toast.LENGTH_LONG).show();
        finish();
    }


    /**
     * Reports the case as "payment_error" to AcMainPaymentView before closing.
     */
    public void timeOut() {
        Intent intent = new Intent(MpgsWebViewActivity.this, AcMainPaymentView.class);
        intent.putExtra("status", "payment_error");

        startActivity(intent);
        finish();
    }


    /**
     * Closes the page with no message and no result screen.
     */
    public void cancel() {
        finish();
    }
}
