/*
 * Runs a card-payment checkout inside a WebView. The page address is the stored "upgURL"
 * preference with all whitespace removed, appended to MyApplication.mpgs_url. The page runs with
 * JavaScript and gets a MezaJavaClassInterface bridge that holds this activity and the view. A
 * loading dialog covers each page load, and navigation stays on URLs that
 * MyApplication.onPaymentServer accepts. The public methods complete, sendError, timeOut and
 * cancel end the checkout; complete reports the payment result to the backend and then opens
 * AcMainPaymentView with a status.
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
import com.store.businessboomers.store_app_interface.databinding.ActivityFrEgWebViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.AcMainPaymentView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_WebViewActivity extends AppCompatActivity {
    ActivityFrEgWebViewBinding binding;
    /**
     * Preference store, read in onCreate for the payment URL path.
     */
    private PreferenceHelper Helper;

    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before WebViewSettings runs, because that method works only
        // through binding.webView.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_fr__eg__web_view);
        Helper=new PreferenceHelper(this);// initializing the Preference Helper

        // Every whitespace run is dropped, not just the ends, so a stored "ab c" becomes "abc". No
        // separator is inserted, so the stored value must fit directly after mpgs_url.
        String upgBaseUrl=Helper.getData("upgURL").replaceAll("\\s+", "");
        String url= MyApplication.mpgs_url+upgBaseUrl;
        WebViewSettings(url);
    }

    /**
     * The URL is loaded first, and the back-key handler, script bridge and WebViewClient are
     * attached on the same call.
     */
    public void WebViewSettings(String url) {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(url);
        binding.webView.canGoBack();
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one back press moves one page back instead of two
                // (down and up).
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    WebView webView = (WebView) v;

                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // With no page history the method returns false, so the activity's
                            // normal back handling runs and closes the checkout.
                            if(webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }

                }

                return false;
            }
        });


        // "MyHandler" is the name page scripts use to reach the bridge, so renaming it cuts the
        // page off from it.
        binding.webView.addJavascriptInterface(new MezaJavaClassInterface(this, binding.webView),"MyHandler");

        // The version check guards setWebContentsDebuggingEnabled, which exists from KitKat on.
        // The flag check limits remote inspection to debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This runs on every page start, including redirects inside the payment flow. Each
                // one shows the loading dialog again until onPageFinished closes it.
                AlertDialog.Companion.loading(Objects.requireNonNull(Fr_EG_WebViewActivity.this), Fr_EG_WebViewActivity.this.getString(R.string.loading), getString(R.string.pleasewait),false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView never navigates on its own. A
                // link is loaded explicitly only when onPaymentServer accepts it; any other link
                // is ignored and the page stays put.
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
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // let the user decide whether to continue despite the certificate error
                View layoutView = LayoutInflater.from(Fr_EG_WebViewActivity.this).inflate(R.layout.dialog_webview_error, null);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Fr_EG_WebViewActivity.this);
                builder.setView(layoutView);
                // The dialog is built before the buttons are wired, so both click handlers can
                // dismiss it.
                android.app.AlertDialog dialog = builder.create();
                View tvYes=layoutView.findViewById(R.id.tvYes);
                tvYes.setOnClickListener(v -> {
                    handler.proceed();
                    dialog.dismiss();
                });
                View tvCancel=layoutView.findViewById(R.id.tvCancel);
                // Cancelling rejects the page load and also closes the activity, so checkout ends.
                tvCancel.setOnClickListener(v -> {
                    handler.cancel();
                    dialog.dismiss();
                    finish();
                });
                // Throws if the dialog has no window; otherwise it applies the custom show/hide
                // animation.
                Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.show();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The failure description is shown and the activity closes, ending checkout with
                // no result screen.
                Toast.makeText(Fr_EG_WebViewActivity.this, getText(R.string.error)+" "+description, Toast.LENGTH_LONG).show();
                finish();
            }

        });



    }

    /**
     * Parses the JSON result into MezzaDataModel and overwrites its order ID with the cart ID in
     * preferences. It then posts the model to upgCallBack and shows the loading dialog until the
     * response arrives.
     */
    public void complete(String result){
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        Gson gson = new Gson();
        MezzaDataModel mezzaDataModel = gson.fromJson(result, MezzaDataModel.class);
        mezzaDataModel.setOrderId(preferenceHelper.getCart_ID());

        AlertDialog.Companion.loading(this,getString(R.string.loading),getString(R.string.pleasewait),false);

        ApiInterface service = DataServiceGenerator.createService(ApiInterface.class);
        Call<MezzaModelResponse> cartResponseCall = service.upgCallBack(mezzaDataModel);
        cartResponseCall.enqueue(new Callback<MezzaModelResponse>() {
            @Override
            public void onResponse(Call<MezzaModelResponse> call, Response<MezzaModelResponse> response) {
                // Both checks must pass: an HTTP 200 whose status is, for example, "failed" goes
                // to the payment_error branch. Only the exact lowercase "success" counts.
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    AlertDialog.Companion.cancelDialog();
                    // The cart is marked complete and the server's order number is saved before
                    // the result screen opens, so that screen can read them.
                    preferenceHelper.setCart_Status("complete");
                    preferenceHelper.addData("orderNumber",response.body().getNumber());

                    Intent i=new Intent(Fr_EG_WebViewActivity.this, AcMainPaymentView.class);
                    i.putExtra("status","Complete_PDF");
                    startActivity(i);
                    finish();
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Intent i=new Intent(Fr_EG_WebViewActivity.this, AcMainPaymentView.class);
                    i.putExtra("status","payment_error");
                    startActivity(i);
                    finish();
                }

            }


            @Override
            public void onFailure(Call<MezzaModelResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();


                Intent i=new Intent(Fr_EG_WebViewActivity.this, AcMainPaymentView.class);
                i.putExtra("status","payment_error");
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Shows the message and closes without opening a result screen.
     */
    public void sendError(String s){
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        finish();
    }
    /**
     * Sends the user to the same payment_error screen as a failed callback.
     */
    public void timeOut(){

        Intent i=new Intent(this, AcMainPaymentView.class);
        i.putExtra("status","payment_error");
        startActivity(i);
        finish();
    }
    /**
     * Closes only this activity, returning to the screen underneath without recording any status.
     */
    public void cancel(){
        finish();
    }

}
