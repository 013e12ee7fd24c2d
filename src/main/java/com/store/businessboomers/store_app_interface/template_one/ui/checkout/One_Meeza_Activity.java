/*
 * Hosts a card-payment page in a WebView. The URL is the app's base payment URL plus the stored
 * upgURL with its whitespace removed, and the page is loaded with JavaScript on and a bridge
 * object registered as "MyHandler". A loading dialog covers each page load. Navigation only
 * follows URLs that MyApplication.onPaymentServer accepts, and SSL or load errors show a toast and
 * close. The public methods complete, sendError, timeOut and cancel are the exits. complete posts
 * the JSON result to the server and opens the order view with Complete_PDF or payment_error.
 * timeOut opens payment_error, sendError shows a toast and closes, and cancel just closes.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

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

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.MezaJavaClassInterface;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.MezzaDataModel;
import com.store.businessboomers.store_app_interface.comman.services.models.MezzaModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.ActivityOneMeezaBinding;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_Meeza_Activity extends AppCompatActivity {
    ActivityOneMeezaBinding binding;
    private long mLastClickTime = 0;
    private PreferenceHelper Helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_one__meeza_);
        Helper = new PreferenceHelper(this);
        // Requires upgURL to be stored, since replaceAll is called on the result; all whitespace
        // is removed, including inner spaces, so "a b\n" becomes "ab".
        String upgURL = Helper.getData("upgURL");
        upgURL = upgURL.replaceAll("\\s+", "");
        // Joined by plain concatenation with no separator added, so any slash must already be in
        // one of the two parts.
        String urlPost = MyApplication.mpgs_url + upgURL;
        WebViewSettings(urlPost);
        initToolbar();
    }

    private void initToolbar() {
        // The whole app bar acts as the close control, debounced to one close per 500 ms.
        binding.appBar.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        });
    }


    public void WebViewSettings(String urlPost) {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(urlPost);
        binding.webView.canGoBack();
        binding.webView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only key-down is handled; Back with page history steps back and consumes the
                // key, and otherwise false lets the activity handle Back and close.
                if(event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    WebView webView = (WebView) v;

                    switch(keyCode)
                    {
                        case KeyEvent.KEYCODE_BACK:
                            if(webView.canGoBack())
                            {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }

                return false;
            }
        });

        // Page JavaScript reaches the bridge as window.MyHandler; the bridge gets this activity
        // and the WebView.
        binding.webView.addJavascriptInterface(new MezaJavaClassInterface(this, binding.webView), "MyHandler");
        // Remote WebView debugging is turned on only for debuggable builds on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A dialog opens on every page start and is closed in onPageFinished or the SSL
                // error handler.
                AlertDialog.Companion.loading(Objects.requireNonNull(One_Meeza_Activity.this), getString(R.string.loading),
                        getString(R.string.pleasewait), false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true always stops the WebView from navigating by itself, so only URLs
                // that pass onPaymentServer are loaded, explicitly, and any other link is dropped.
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
                // The base WebViewClient cancels the handler, so the insecure page is not loaded
                // before the activity closes.
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(One_Meeza_Activity.this, getText(R.string.error), Toast.LENGTH_LONG).show();
                One_Meeza_Activity.this.finish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                Toast.makeText(One_Meeza_Activity.this, getText(R.string.error) + " " + description, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }


    /**
     * The page's JSON message is parsed, tagged with the stored cart ID as its order ID, and
     * posted through upgCallBack behind a loading dialog.
     */
    public void complete(String message) {
        PreferenceHelper Helper = new PreferenceHelper(this);
        Gson gson = new Gson();
        MezzaDataModel data = gson.fromJson(message, MezzaDataModel.class);
        // The stored cart ID replaces any order ID the message carried.
        data.setOrderId(Helper.getCart_ID());
        AlertDialog.Companion.loading(this, getString(R.string.loading),
                getString(R.string.pleasewait), false);
        ApiInterface apiService = DataServiceGenerator.createService(ApiInterface.class);
        Call<MezzaModelResponse> call = apiService.upgCallBack(data);
        call.enqueue(new Callback<MezzaModelResponse>() {
            @Override
            public void onResponse(Call<MezzaModelResponse> call, Response<MezzaModelResponse> response) {
                // A successful HTTP response whose status is anything other than "success"
                // opens the payment error screen.
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    AlertDialog.Companion.cancelDialog();
                    // The complete status and the server's order number are stored before the
                    // order view is launched with Complete_PDF.
                    Helper.setCart_Status("complete");
                    Helper.addData("orderNumber", response.body().getNumber());
                    Intent OrderView = new Intent(One_Meeza_Activity.this, One_AcMainPaymentView.class);
                    OrderView.putExtra("status", "Complete_PDF");
                    startActivity(OrderView);
                    finish();
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Intent OrderView = new Intent(One_Meeza_Activity.this, One_AcMainPaymentView.class);
                    OrderView.putExtra("status", "payment_error");
                    startActivity(OrderView);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MezzaModelResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Intent OrderView = new Intent(One_Meeza_Activity.this, One_AcMainPaymentView.class);
                OrderView.putExtra("status", "payment_error");
                startActivity(OrderView);
                finish();
            }
        });
    }

    /**
     * Closes with a toast only; no order view is opened.
     */
    public void sendError(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * A timeout is treated like a failed payment and opens the payment_error order view.
     */
    public void timeOut(){
        Intent OrderView = new Intent(One_Meeza_Activity.this, One_AcMainPaymentView.class);
        OrderView.putExtra("status", "payment_error");
        startActivity(OrderView);
        finish();
    }
    /**
     * Closes without any status screen or toast.
     */
    public void cancel(){
       finish();
    }


}
