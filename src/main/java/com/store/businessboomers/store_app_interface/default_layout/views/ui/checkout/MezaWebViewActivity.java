/*
 * Hosts the card payment page in a WebView and turns its outcome into an order result. onCreate
 * builds the page address from MyApplication.mpgs_url plus the stored upgURL value.
 * WebViewSettings then enables JavaScript, registers a MezaJavaClassInterface bridge as MyHandler
 * and installs a client that shows a loading dialog for each page and closes the activity on load
 * errors. complete posts the page's JSON result to the backend and opens AcMainPaymentView with a
 * status extra; timeOut opens it with the error status, while sendError and cancel only close this
 * activity.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.store.businessboomers.store_app_interface.databinding.ActivityMezaWebViewBinding;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MezaWebViewActivity extends AppCompatActivity {

    ActivityMezaWebViewBinding binding;
    private PreferenceHelper Helper;
    /**
     * Time of the last accepted app bar tap, used for the 500 ms debounce in initToolbar.
     */
    private long mLastClickTime = 0;


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MezaWebViewActivity.this, R.layout.activity_meza_web_view);
        Helper = new PreferenceHelper(this);

        // All whitespace, including any inside the value, is stripped before it is appended to the
        // base URL.
        String upgMeza = Helper.getData("upgURL").replaceAll("\\s+", "");

        WebViewSettings(MyApplication.mpgs_url + upgMeza);

        initToolbar();

    }

    private void initToolbar() {

        // The whole app bar acts as a close control: a tap at least 500 ms after the last accepted
        // one finishes the activity.
        binding.appBar.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        });


    }

    @SuppressLint("SetJavaScriptEnabled")
    public void WebViewSettings(String url) {

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(url);
        //Check the page history
        binding.webView.canGoBack();

        //Use the back key button navigation page deflection
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled. Back steps through the web history while there is any;
                // returning false otherwise leaves the key to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // Exposes the bridge to page scripts under the name MyHandler, passing it this activity
        // and the WebView.
        binding.webView.addJavascriptInterface(new MezaJavaClassInterface(this, binding.webView), "MyHandler");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String um, Bitmap favicon) {
                super.onPageStarted(view, um, favicon);
                // The dialog opens on every page start and is cancelled in onPageFinished, so each
                // redirect shows it again.
                AlertDialog.Companion.loading(Objects.requireNonNull(MezaWebViewActivity.this),
                        getString(R.string.loading), getString(R.string.pleasewait),
                        false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never follows a link on its own. Only URLs
                // accepted by MyApplication.onPaymentServer are loaded; any other URL is dropped
                // and the page stays where it is.
                if (MyApplication.onPaymentServer(url))
                    binding.webView.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.webView.setEnabled(true);
                AlertDialog.Companion.cancelDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The superclass default cancels the load on an SSL error; the activity then
                // closes with a generic error toast.
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(MezaWebViewActivity.this, getText(R.string.error), Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the WebView's error description after the generic error text, then closes.
                Toast.makeText(MezaWebViewActivity.this, getText(R.string.error) + " " + description, Toast.LENGTH_LONG).show();
                finish();
            }

        });

    }

    /**
     * The page's JSON string is parsed into MezzaDataModel, and its order id is replaced by the
     * stored cart ID before posting.
     */
    public void complete(String response) {
        PreferenceHelper Helper = new PreferenceHelper(this);
        Gson gson = new Gson();
        MezzaDataModel mezzaDataModel = gson.fromJson(response, MezzaDataModel.class);
        mezzaDataModel.setOrderId(Helper.getCart_ID());

        AlertDialog.Companion.loading((Context) this,
                getString(R.string.loading), getString(R.string.pleasewait),
                false);
        DataServiceGenerator.createService(ApiInterface.class).upgCallBack(mezzaDataModel).enqueue(new Callback<MezzaModelResponse>() {
            @Override
            public void onResponse(Call<MezzaModelResponse> call, Response<MezzaModelResponse> response) {
                // Success needs both an HTTP success code and a body status equal to "success".
                // Any other reply, like a network failure, routes to AcMainPaymentView with
                // payment_error.
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    AlertDialog.Companion.cancelDialog();
                    // Marks the cart complete and stores the returned order number before the
                    // result screen opens with Complete_PDF.
                    Helper.setCart_Status("complete");
                    Helper.addData("orderNumber", response.body().getNumber());
                    Intent intent = new Intent(MezaWebViewActivity.this, AcMainPaymentView.class);
                    intent.putExtra("status", "Complete_PDF");
                    startActivity(intent);
                    finish();
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Intent intent = new Intent(MezaWebViewActivity.this, AcMainPaymentView.class);
                    intent.putExtra("status", "payment_error");
                    startActivity(intent);
                    finish();
                }
            }
            @Override
            public void onFailure(Call<MezzaModelResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Intent intent = new Intent(MezaWebViewActivity.this, AcMainPaymentView.class);
                intent.putExtra("status", "payment_error");
                startActivity(intent);
                finish();
            }
        });
    }

    public void sendError(String response) {
        // Shows the given text and closes without opening the result screen.
        Toast.makeText(this, response, Toast.LENGTH_LONG).show();
        finish();
    }

    public void cancel() {
        // Only finishes the activity; no status is stored and no result screen opens.
        finish();
    }

    public void timeOut() {
        // Handled like a failed payment, with the same payment_error status as the callback's
        // error paths.
        Intent intent = new Intent(MezaWebViewActivity.this, AcMainPaymentView.class);
        intent.putExtra("status", "payment_error");
        startActivity(intent);
        finish();
    }


}
