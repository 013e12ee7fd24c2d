/*
 * Launches the payment SDK's PayActivity once, filled with the customer details and payment key
 * kept in PreferenceHelper. It then turns the result code that comes back into a toast, a
 * broadcast or a delayed success broadcast, and closes itself. onCreate starts the payment and
 * putNormalExtras fills the intent. onActivityResult reads the outcome. receiver, getObservable
 * and getObserver together give result code 8 a two-second pause before payment_success_saved is
 * broadcast.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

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

public class Fr_EG_LoadPayment extends AppCompatActivity {
    /**
     * Ties the PayActivity result back to onActivityResult, which ignores results that carry any
     * other request code.
     */
    static final int ACCEPT_PAYMENT_REQUEST = 10;
    private PreferenceHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fr_eg_activity_load_payment);
        helper = new PreferenceHelper(this);
        // When the activity is recreated with saved state, the payment screen is not launched a
        // second time.
        if (savedInstanceState == null) {
            // Passing false hides alerts and the save-card option, while save_card_default is
            // still sent as true.
            startPayActivityNoToken(false);
        }
    }

    private void startPayActivityNoToken(Boolean isSaveCardEnabled) {
        Intent intent = new Intent(this, PayActivity.class);
        // Customer and payment-key extras go in first, then the display options below.
        putNormalExtras(intent);
        intent.putExtra("save_card_default", true);
        intent.putExtra("show_alerts", isSaveCardEnabled);
        intent.putExtra("show_save_card", isSaveCardEnabled);
        intent.putExtra("theme_color", 0x8033B5E5);
        startActivityForResult(intent, ACCEPT_PAYMENT_REQUEST);
    }

    private void putNormalExtras(Intent intent) {
        Gson gson = new Gson();
        String json = this.helper.getCustomerDataObject();
        // The customer record is stored as a JSON string and parsed with Gson. If the stored
        // string is null or empty, item is null and the getter calls below throw
        // NullPointerException.
        CustomerDataAddressing item = gson.fromJson(json, CustomerDataAddressing.class);

        intent.putExtra("first_name", item.getFirstName());
        intent.putExtra("last_name", item.getLastName());
        // Building, floor and apartment all take the street value, and state takes the city.
        intent.putExtra("building", item.getStreet());
        intent.putExtra("floor", item.getStreet());
        intent.putExtra("apartment", item.getStreet());
        intent.putExtra("city", item.getCity());
        intent.putExtra("state", item.getCity());
        intent.putExtra("country", item.getCountryCode());
        intent.putExtra("email", item.getEmail());
        intent.putExtra("phone_number", item.getPhoneNumber());
        intent.putExtra("postal_code", "0000");

        // The payment key is read separately from the customer JSON. Result code 2 naming
        // payment_key as the missing argument is handled in onActivityResult.
        intent.putExtra("payment_key", helper.getPaymentToken());
        intent.putExtra("three_d_secure_activity_title", "Verification");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, an empty Bundle makes the lookups below return null instead of
        // throwing. String.valueOf then turns null into "null", which matches none of the compared
        // strings.
        Bundle extras = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();
        if (requestCode == ACCEPT_PAYMENT_REQUEST) {
            // Result code 1 closes the screen with no message or broadcast.
            if (resultCode == 1) {
                finish();

            } else if (resultCode == 2) {
                String MissingArgsValue = String.valueOf(extras.getString("missing_argument_value"));
                // Only a missing payment_key shows a toast and closes. Any other missing argument
                // leaves this screen open.
                if (MissingArgsValue.equals("payment_key")) {
                    ToastMaker.displayLongToast(this, "Your transaction cannot be completed");
                    finish();

                }
            } else if (resultCode == 3) {
                String cartIssueMsg = String.valueOf(extras.getString("transaction_error_reason"));
                // The reason must match this text exactly. Any other reason, or none, gets the
                // generic retry message.
                if (cartIssueMsg.equals("contact cart issuing bank")) {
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
                // Codes 5 and 7 broadcast payment_errorquick instead of showing a toast.
                BroadcastHelper.sendInform(this, "payment_errorquick");
                finish();
            } else if (resultCode == 6) {
                // The message comes from the "data.message" extra. When that extra is absent, null
                // is passed to the toast.
                ToastMaker.displayLongToast(this, extras.getString("data.message"));
                finish();
            } else if (resultCode == 7) {
                BroadcastHelper.sendInform(this, "payment_errorquick");
                finish();
            } else if (resultCode == 8) {
                // Code 8 shows the R.id.show text and stays open. Closing and the success
                // broadcast happen two seconds later in the observer.
                TextView show = this.findViewById(R.id.show);
                show.setVisibility(View.VISIBLE);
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
        // A single item is emitted after two seconds, and observeOn sends the callbacks to the
        // main thread, where finish runs. The Disposable is not kept, so leaving the screen does
        // not cancel the pending broadcast.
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
            public void onNext(String result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // onNext ignores the item and onError does nothing. Only completion broadcasts
                // payment_success_saved and closes the screen.
                BroadcastHelper.sendInform(Fr_EG_LoadPayment.this, "payment_success_saved");
                finish();
            }
        };
    }
}
