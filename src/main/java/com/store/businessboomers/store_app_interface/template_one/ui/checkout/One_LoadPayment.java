/*
 * Starts the card-payment screen from a payment SDK and acts on the result code it returns. On
 * first creation it builds an Intent from customer details, which are stored in preferences as
 * JSON, plus the stored payment token. Then it waits for onActivityResult. Each result code either
 * closes the activity, shows a toast, or broadcasts a payment status and closes. Result code 8
 * shows a message view and then, after a two-second RxJava delay, broadcasts a saved-payment
 * success and closes. The PreferenceHelper assigned in onCreate is the shared state, and it must
 * exist before the payment screen is started.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.obremex.acceptsdk.PayActivity;
import com.obremex.acceptsdk.ToastMaker;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class One_LoadPayment extends AppCompatActivity {

    private FragmentManager mFragmentManager;
    /**
     * Passed to startActivityForResult and checked again in onActivityResult, so results for any
     * other request code are ignored.
     */
    static final int ACCEPT_PAYMENT_REQUEST = 10;
    private FragmentTransaction mFragmentTransaction;
    /**
     * putNormalExtras reads both the customer JSON and the payment token from this helper.
     */
    private PreferenceHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_payment);
        // Must be assigned before startPayActivityNoToken runs, because putNormalExtras
        // dereferences the helper.
        helper = new PreferenceHelper(this);
        // The payment screen is launched only on first creation, not when the activity is recreated.
        if (savedInstanceState == null) {
            startPayActivityNoToken(false);
        }
    }

    /**
     * The one flag drives both the alert and save-card extras, so onCreate's false turns both off
     * together.
     */
    private void startPayActivityNoToken(Boolean showalerts
    ) {
/*
   To start PayActivity without a payment token
     */

        Intent pay_intent = new Intent(this, PayActivity.class);
        putNormalExtras(pay_intent);
        pay_intent.putExtra("save_card_default", true);
        pay_intent.putExtra("show_alerts", showalerts);
        pay_intent.putExtra("show_save_card", showalerts);
        pay_intent.putExtra("theme_color", -2144094747); // payment button color
        // The outcome comes back to onActivityResult under ACCEPT_PAYMENT_REQUEST.
        startActivityForResult(pay_intent, ACCEPT_PAYMENT_REQUEST);
    }

    private void putNormalExtras(Intent pay_intent) {
        Gson gson = new Gson();
        // Requires the stored customer data to be a JSON object; Gson yields null for null or
        // empty input, and the getter calls below would then throw.
        CustomerDataAddressing dataAddressing = gson.fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        pay_intent.putExtra("first_name", dataAddressing.getFirstName());
        pay_intent.putExtra("last_name", dataAddressing.getLastName());
        pay_intent.putExtra("building", dataAddressing.getStreet());
        pay_intent.putExtra("floor", dataAddressing.getStreet());
        pay_intent.putExtra("apartment", dataAddressing.getStreet());
        pay_intent.putExtra("city", dataAddressing.getCity());
        pay_intent.putExtra("state", dataAddressing.getCity());
        pay_intent.putExtra("country", dataAddressing.getCountryCode());
        pay_intent.putExtra("email", dataAddressing.getEmail());
        pay_intent.putExtra("phone_number", dataAddressing.getPhoneNumber());
        // A fixed postal code is sent whatever the customer data holds.
        pay_intent.putExtra("postal_code", "0000");
        // If the SDK reports this key as missing, result code 2 below closes the activity with a
        // toast.
        pay_intent.putExtra("payment_key", helper.getPaymentToken());
        pay_intent.putExtra("three_d_secure_activity_title", "Verification");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent or no extras is read as an empty bundle.
        Bundle extras = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();
        // Codes 1 to 10 are handled; any other code does nothing and leaves this activity open.
        if (requestCode == ACCEPT_PAYMENT_REQUEST) {
            // Code 1 closes silently, with no toast or broadcast.
            if (resultCode == 1) {
                this.finish();
            } else if (resultCode == 2) {
                // String.valueOf turns an absent extra into "null", so equals cannot throw; only a
                // missing payment_key closes the screen, and other missing arguments leave it open
                // with no message.
                String throwable_message = String.valueOf(extras.getString("missing_argument_value"));
                if (throwable_message.equals("payment_key")) {
                    ToastMaker.displayLongToast(this, "Your transaction cannot be completed");
                    this.finish();
                }
            } else if (resultCode == 3) {
                // The reason must match exactly, including case and spacing, to get the
                // card-information toast; any other reason, or none, gets the generic retry toast.
                String m1 = String.valueOf(extras.getString("transaction_error_reason"));
                if (m1.equals("contact cart issuing bank")) {
                    ToastMaker.displayLongToast(this, "Error on your cart information ");
                } else
                    ToastMaker.displayLongToast(this, " Transaction error try again ");
            } else if (resultCode == 4) {
                ToastMaker.displayLongToast(this, "Error on your cart information ");
            } else if (resultCode == 5) {
                // Codes 5 and 7 send the same error broadcast and close.
                BroadcastHelper.sendInform(this, "payment_errorquick");
                this.finish();
            } else if (resultCode == 6) {
                String message = extras.getString("data.message");
                ToastMaker.displayLongToast(this, message);
            } else if (resultCode == 7) {
                BroadcastHelper.sendInform(this, "payment_errorquick");
                this.finish();
            } else if (resultCode == 8) {
                ((TextView) findViewById(R.id.show)).setVisibility(View.VISIBLE);
                // Closing is deferred: the view is shown first, and receiver broadcasts success
                // and finishes after the delay.
                receiver();
            } else if (resultCode == 9) {
                ToastMaker.displayShortToast(this, "User canceled 3-d scure verification!!");
                this.finish();
            } else if (resultCode == 10) {
                ToastMaker.displayLongToast(this, "User canceled 3-d scure verification - Parsing Issue!!");
                this.finish();
            }
        }
    }

    /**
     * One item is emitted and delayed two seconds on the io scheduler, then delivered on the main
     * thread, so finish in onComplete runs on the UI thread.
     */
    private void receiver() {
        getObservable()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver());
    }


    private Observable<String> getObservable() {
        // The observer ignores the emitted value; the single item only makes the stream complete
        // after the delay.
        return Observable.just("observ");
    }

    private Observer<String> getObserver() {
        return new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Broadcasts first and then finishes, so listeners get the saved-payment success
                // before this activity goes away.
                BroadcastHelper.sendInform(One_LoadPayment.this, "payment_success_saved");
                One_LoadPayment.this.finish();

            }
        };
    }

}
