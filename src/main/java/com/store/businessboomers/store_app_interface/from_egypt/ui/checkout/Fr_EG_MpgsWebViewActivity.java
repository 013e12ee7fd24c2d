/*
 * Shows a hosted payment page in a WebView and finishes the checkout with the result. onCreate
 * reads the session id stored under "mpgs", strips its whitespace, appends it to
 * MyApplication.mpgs_url and loads that page. A JavaScriptInterface named "MyHandler" gets this
 * activity and the web view, and the public methods complete, sendError, timeOut and cancel decide
 * what comes next. complete posts the result indicator and session version for the cart; then it
 * and timeOut open Fr_EG_AcMainPaymentView with a "status" extra. Loading errors, SSL errors and
 * sendError show a toast and close the activity.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMpgsWebViewBinding;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_MpgsWebViewActivity extends AppCompatActivity {
    FrEgActivityMpgsWebViewBinding binding;
    private PreferenceHelper Helper;
    private long mLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_mpgs_web_view);
        Helper = new PreferenceHelper(this);
        // replaceAll below throws if no value is stored under "mpgs".
        String session_id = Helper.getData("mpgs");
        // Removes all whitespace, including inner whitespace, so "ab c\n" becomes "abc" before it
        // is appended to the URL.
        session_id = session_id.replaceAll("\\s+", "");
        WebViewSettings(MyApplication.mpgs_url + session_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    public void WebViewSettings(String url) {
        // JavaScript must be on for the hosted page to run and to call the "MyHandler" interface.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(url);
        binding.webView.canGoBack();

        // back key navigates within the web view history first
        binding.webView.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down is handled. Back with no web history returns false, so the activity's
            // normal back handling takes over.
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
        });

        // Page scripts can reach this object as window.MyHandler; it is given this activity and
        // the web view.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(this, binding.webView), "MyHandler");

        // Remote debugging of web contents is switched on only in debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at each page start and closed in onPageFinished, so every navigation shows
                // the loading dialog.
                AlertDialog.Companion.loading( Objects.requireNonNull(Fr_EG_MpgsWebViewActivity.this), getString(R.string.loading), getString(R.string.pleasewait), false);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never navigates by itself. URLs that
                // MyApplication.onPaymentServer accepts are loaded here in the same view, and all
                // others are dropped.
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

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load on an SSL error; the
                // activity then closes.
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(Fr_EG_MpgsWebViewActivity.this, getText(R.string.error), Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the error description with the toast, then closes the activity.
                Toast.makeText(Fr_EG_MpgsWebViewActivity.this, getText(R.string.error) + " " + description, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * Posts the result for the stored cart id and, whatever the outcome, moves on to
     * Fr_EG_AcMainPaymentView with status "Complete_PDF" or "payment_error".
     */
    public void complete(String result_indicator, String session_version) {
        AlertDialog.Companion.loading(  this, getString(R.string.loading), getString(R.string.pleasewait), false);

        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);
        MpgsRequest mpgsRequest = new MpgsRequest();
        mpgsRequest.setResultIndicator(result_indicator);
        mpgsRequest.setSessionVersion(session_version);
        apiInterface.mpgs(preferenceHelper.getCart_ID(), mpgsRequest).enqueue(new Callback<MpgsResponse>() {
            @Override
            public void onResponse(Call<MpgsResponse> call, Response<MpgsResponse> response) {
                // Success needs both an HTTP 2xx and a body status of exactly "success"; anything
                // else takes the payment_error branch.
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    AlertDialog.Companion.cancelDialog();
                    // Cart status and order number are saved before the next screen starts, so
                    // that screen can read them.
                    preferenceHelper.setCart_Status("complete");
                    preferenceHelper.addData("orderNumber", response.body().getOrderNumber());

                    Intent pending_intent = new Intent(Fr_EG_MpgsWebViewActivity.this, Fr_EG_AcMainPaymentView.class);
                    pending_intent.putExtra("status", "Complete_PDF");
                    startActivity(pending_intent);
                    finish();
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Intent pending_intent = new Intent(Fr_EG_MpgsWebViewActivity.this, Fr_EG_AcMainPaymentView.class);
                    pending_intent.putExtra("status", "payment_error");
                    startActivity(pending_intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MpgsResponse> call, Throwable t) {
                // A network failure is treated the same as a declined payment.
                AlertDialog.Companion.cancelDialog();
                Intent pending_intent = new Intent(Fr_EG_MpgsWebViewActivity.this, Fr_EG_AcMainPaymentView.class);
                pending_intent.putExtra("status", "payment_error");
                startActivity(pending_intent);
                finish();
            }
        });

    }

    /**
     * Shows the error text and closes without opening the payment result screen.
     */
    public void sendError(String errors) {
        Toast.makeText(this, getText(R.string.error) + " " + errors, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Same navigation as a failed payment, but no server call is made.
     */
    public void timeOut() {
        Intent pending_intent = new Intent(Fr_EG_MpgsWebViewActivity.this, Fr_EG_AcMainPaymentView.class);
        pending_intent.putExtra("status", "payment_error");
        startActivity(pending_intent);
        finish();
    }

    public void cancel() {
        // Only closes this activity, with no toast and no server call.
        finish();
    }
}
