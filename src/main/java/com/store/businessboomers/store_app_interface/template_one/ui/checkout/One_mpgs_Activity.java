/*
 * Shows a payment page in a WebView and turns its outcome into a move to One_AcMainPaymentView.
 * onCreate reads the stored "mpgs" value, strips its whitespace and appends it to
 * MyApplication.mpgs_url. WebViewSettings then loads that URL with JavaScript enabled and an
 * object registered under the name "MyHandler". Its WebViewClient shows a loading dialog while
 * pages load and closes the screen on SSL or load errors. The public methods complete, sendError,
 * timeOut and cancel are not called inside this class; complete reports the result to the backend
 * for the saved cart, and the others show an error, forward a "payment_error" status or just
 * close.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.JavaScriptInterface;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.MpgsRequest;
import com.store.businessboomers.store_app_interface.comman.services.models.MpgsResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.ActivityMpgsBinding;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_mpgs_Activity extends AppCompatActivity{
    /**
     * Set in onCreate before any other member uses it, so every later access relies on
     * setContentView having run first.
     */
    ActivityMpgsBinding binding;
    /**
     * Elapsed-realtime timestamp of the last accepted toolbar tap, read and updated only by the
     * app bar click listener.
     */
    private long mLastClickTime = 0;
    /**
     * Used only in onCreate; complete builds its own PreferenceHelper for the cart ID and order
     * data.
     */
    private PreferenceHelper Helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mpgs);
        Helper=new PreferenceHelper(this);
        // All whitespace is removed before the value becomes part of the URL, so a stored "ab
        // 12\n" becomes "ab12".
        String id=Helper.getData("mpgs").replaceAll("\\s+","");
        WebViewSettings(MyApplication.mpgs_url+id);
        initToolbar();
    }
    private void initToolbar() {
        binding.appBar.setOnClickListener(view -> {
            // Debounces double taps: a tap at 1000 ms is accepted, and a second tap at 1300 ms is
            // ignored because 300 < 500.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        });

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both branches use the same color id; the flag only decides whether MyApplication.res
            // or the activity's own resources resolve it.
            if (GlobalClass.isOnline){
                window.setStatusBarColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            }else {
                window.setStatusBarColor(getResources().getColor(R.color.OnePrimaryDark));

            }
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void WebViewSettings(String url) {
        // The payment page needs scripts, and the "MyHandler" bridge below can only be reached
        // from script.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(url);
        binding.webView.canGoBack();
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled. Back is consumed only while the WebView has
                // history; otherwise returning false lets the activity's normal back handling
                // close the screen.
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
        // The bridge object receives this activity and the WebView, so page script can reach
        // methods it exposes under the name "MyHandler".
        binding.webView.addJavascriptInterface(new JavaScriptInterface(this, binding.webView), "MyHandler");
        // Remote inspection of the WebView is turned on only for debuggable builds on API 19 and
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // show loading dialog
                super.onPageStarted(view, url, favicon);
                AlertDialog.Companion.loading(Objects.requireNonNull(One_mpgs_Activity.this), getString(R.string.loading),
                        getString(R.string.pleasewait), false);
            }

              @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL stops the WebView from following links on its own.
                // Only URLs accepted by MyApplication.onPaymentServer are loaded again through
                // loadUrl, which fires onPageStarted and the loading dialog; any other URL is
                // dropped and the current page stays.
                if (MyApplication.onPaymentServer(url))
                    binding.webView.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the loading dialog opened in onPageStarted once the page finishes.
                binding.webView.setEnabled(true);
                // hide dialog
                AlertDialog.Companion.cancelDialog();
            }
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The default WebViewClient implementation cancels the handler, so the page is not
                // loaded. The dialog is then dismissed and the screen closed.
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Companion.cancelDialog();
                finish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the WebView's error description in a toast and closes the payment screen.
                Toast.makeText(One_mpgs_Activity.this, getText(R.string.error) + " " + description, Toast.LENGTH_LONG).show();
                 finish();
            }
        });
    }
  /**
   * Shows a loading dialog, then posts resultIndicator and sessionVersion to the mpgs endpoint for
   * the saved cart ID. Every outcome dismisses the dialog, opens One_AcMainPaymentView with a
   * status extra and finishes this activity.
   */
  public  void complete(String resultIndicator ,String sessionVersion) {
      AlertDialog.Companion.loading(this, getString(R.string.loading),
              getString(R.string.pleasewait), false);
      PreferenceHelper preferenceHelper =new PreferenceHelper(this);
      ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);
        MpgsRequest mpgsRequest=new MpgsRequest();
        mpgsRequest.setResultIndicator(resultIndicator);
        mpgsRequest.setSessionVersion(sessionVersion);
      Call<MpgsResponse> mpgsResponseCall = apiInterface.mpgs(preferenceHelper.getCart_ID(), mpgsRequest);
      mpgsResponseCall.enqueue(new Callback<MpgsResponse>() {
          @Override
          public void onResponse(Call<MpgsResponse> call, Response<MpgsResponse> response) {

              // An HTTP error, a non-"success" status and a network failure in onFailure all lead
              // to the same "payment_error" status.
              if (response.isSuccessful()) {
                  // The check is an exact, case-sensitive match, so "Success" counts as a failure.
                  if (response.body().getStatus().equals("success")) {
                      AlertDialog.Companion.cancelDialog();
                      // The cart state and order number are saved before the next screen starts,
                      // so One_AcMainPaymentView can read them when it receives "Complete_PDF".
                      preferenceHelper.setCart_Status("complete");
                      preferenceHelper.addData("orderNumber", response.body().getOrderNumber());
                      Intent intent = new Intent( One_mpgs_Activity.this, One_AcMainPaymentView.class);
                      intent.putExtra("status", "Complete_PDF");
                      One_mpgs_Activity.this.startActivity(intent);
                      finish();
                  } else {
                      AlertDialog.Companion.cancelDialog();
                      Intent intent = new Intent( One_mpgs_Activity.this, One_AcMainPaymentView.class);
                      intent.putExtra("status", "payment_error");
                      One_mpgs_Activity.this.startActivity(intent);
                      finish();
                  }
              } else {
                  AlertDialog.Companion.cancelDialog();
                  Intent intent = new Intent( One_mpgs_Activity.this, One_AcMainPaymentView.class);
                  intent.putExtra("status", "payment_error");
                  One_mpgs_Activity.this.startActivity(intent);
                  finish();
              }
          }
          @Override
          public void onFailure(Call<MpgsResponse> call, Throwable t) {
              AlertDialog.Companion.cancelDialog();
              Intent intent = new Intent( One_mpgs_Activity.this, One_AcMainPaymentView.class);
              intent.putExtra("status", "payment_error");
              One_mpgs_Activity.this.startActivity(intent);
              finish();
          }
      });
      
    }
   /**
    * Shows the given message in a long toast after the localized error prefix, then closes the
    * screen.
    */
   public  void sendError(String errorMessage) {
       // show the error and close the payment screen
       Toast.makeText(One_mpgs_Activity.this, getText(R.string.error) + " " + errorMessage, Toast.LENGTH_LONG).show();

       finish();
    }
  /**
   * Sends the same "payment_error" status as a failed complete call, but dismisses no dialog.
   */
  public   void timeOut() {
      Intent intent = new Intent( One_mpgs_Activity.this, One_AcMainPaymentView.class);
      intent.putExtra("status", "payment_error");
      One_mpgs_Activity.this.startActivity(intent);
      finish();
    }
 /**
  * Only finishes this activity, with no status passed on, so the previous activity in the back
  * stack is shown again.
  */
 public    void cancel() {
      finish();
    }
}
