/*
 * Launches the payment SDK's card screen with the customer details and payment token kept in
 * preferences. It then turns the numeric result code the SDK returns into a toast, a broadcast or
 * both, and closes. onCreate starts the card screen once, and onActivityResult handles the reply.
 * For result 8, a two-second delayed Rx stream sends the success broadcast and then closes the
 * screen.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

public class LoadPayment extends AppCompatActivity{

    /**
     * Request code passed to startActivityForResult; onActivityResult ignores replies that carry
     * any other code.
     */
    static final int ACCEPT_PAYMENT_REQUEST = 10;
    private PreferenceHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_payment);
        helper = new PreferenceHelper(this);
        // A null bundle means a fresh start. After recreation the card screen is already open and
        // its result reaches the new instance, so launching again would open a second one.
        if (savedInstanceState == null) {
            startPayActivityNoToken(false);
        }
    }


    /**
     * showAlerts drives both the SDK's own alerts and its save-card option; onCreate passes false,
     * which hides both.
     */
    private void startPayActivityNoToken(Boolean showAlerts) {

        Intent pay_intent = new Intent(LoadPayment.this, PayActivity.class);
        putNormalExtras(pay_intent);
        pay_intent.putExtra("save_card_default", true);
        pay_intent.putExtra("show_alerts", showAlerts);
        pay_intent.putExtra("show_save_card", showAlerts);
       pay_intent.putExtra("theme_color", 0x8033B5E5);
        startActivityForResult(pay_intent, ACCEPT_PAYMENT_REQUEST);

    }

    private void putNormalExtras(Intent pay_intent) {

        Gson gson = new Gson();
        // Precondition: the customer JSON must already be stored in preferences. If it is absent,
        // Gson yields null and the getters below throw.
        CustomerDataAddressing model = gson.fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        pay_intent.putExtra("first_name", model.getFirstName());
        pay_intent.putExtra("last_name", model.getLastName());
        pay_intent.putExtra("building", model.getStreet());
        pay_intent.putExtra("floor", model.getStreet());
        pay_intent.putExtra("apartment", model.getStreet());
        pay_intent.putExtra("city",model.getCity());
        pay_intent.putExtra("state", model.getCity());
        pay_intent.putExtra("country", model.getCountryCode());
        pay_intent.putExtra("email", model.getEmail());
        pay_intent.putExtra("phone_number", model.getPhoneNumber());

        pay_intent.putExtra("postal_code", "0000");
        // Token read from preferences; when the SDK reports payment_key as missing (result 2),
        // this screen closes with a toast.
        pay_intent.putExtra("payment_key", helper.getPaymentToken());
        pay_intent.putExtra("three_d_secure_activity_title", "Verification");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Falling back to an empty bundle lets the lookups below return null instead of throwing
        // when the SDK sends no data.
        Bundle bundle = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();
        if (requestCode == ACCEPT_PAYMENT_REQUEST) {
            if (resultCode == 1) {

                // Result 1 closes quietly, with no toast or broadcast.
                finish();

            } else if (resultCode == 2) {
                // String.valueOf turns a missing value into the text "null", so equals never
                // throws. Any missing argument other than payment_key leaves this screen open.
                if (String.valueOf(bundle.getString("missing_argument_value")).equals("payment_key")) {
                    ToastMaker.displayLongToast(this, "Your transaction cannot be completed");
                    finish();

                }
            } else if (resultCode == 3) {

                // Only this exact reason text gets the card-information message; every other
                // reason, including a missing one, falls to the generic retry toast.
                if (String.valueOf(bundle.getString("transaction_error_reason")).equals("contact cart issuing bank")) {

                    ToastMaker.displayLongToast(this, "Error on your cart information ");
                    finish();

                } else {
                    ToastMaker.displayLongToast(this, " Transaction error try again! ");
                    finish();

                }
            } else if (resultCode == 4) {

                ToastMaker.displayLongToast(this, "Error on your cart information ");
                finish();

            } else if (resultCode == 5) {

                // Results 5 and 7 send the same broadcast, so a listening screen reacts to both
                // alike.
                BroadcastHelper.sendInform(this,"payment_errorquick");
                finish();

            } else if (resultCode == 6) {
                // Shows the SDK's own message, read from the data.message key.
                ToastMaker.displayLongToast(this, bundle.getString("data.message"));
                finish();

            } else if (resultCode == 7) {

                BroadcastHelper.sendInform(this,"payment_errorquick");
                finish();

            } else if (resultCode == 8) {
                ((TextView) findViewById(R.id.show)).setVisibility(View.VISIBLE);
                // Result 8 keeps the screen open with the notice visible; receiver sends the
                // success broadcast and closes two seconds later.
                receiver();

            } else if (resultCode == 9) {

                ToastMaker.displayShortToast(this, "User canceled 3-d scure verification!!");
                finish();

            } else if (resultCode == 10) {

                ToastMaker.displayLongToast(this, "User canceled 3-d scure verification - Parsing Issue!!");
                finish();

            }

        }

    }



    private void receiver() {
        // just emits one item and completes, and delay holds that completion for two seconds.
        // observeOn moves the observer to the main thread, so finish runs there.
        getObservable().delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver());
    }

    private Observable<String> getObservable() {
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
                // Completion is the only callback with an effect; onNext and onError do nothing.
                BroadcastHelper.sendInform(LoadPayment.this,"payment_success_saved");
                finish();

            }
        };
    }


}
