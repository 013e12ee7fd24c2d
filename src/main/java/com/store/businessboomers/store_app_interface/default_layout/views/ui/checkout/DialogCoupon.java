/*
 * Builds and shows a coupon dialog whose entry, error and success cards are swapped by visibility
 * inside one Dialog. Submit passes the trimmed code to FrMyCartView.Send_Coupon. Its result either
 * shows the success card, with the channel currency and the formatted coupon amount read from
 * PreferenceHelper, or shows the error card. Each submit result, and the entry-card cancel, goes
 * back to the caller as true or false through the MethodCallBack. dismiss() nulls the dialog
 * field, and each Show_coupon_dialog call builds a new Dialog.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodCallBack;

import java.util.Objects;

class DialogCoupon {
    private Context context;
    private Dialog coupon_dialog;
    /**
     * Debounce timestamp in elapsed-realtime milliseconds, read and set only by the retry button.
     */
    private long mLastClickTime = 0;
    private TextView success_currency,success_amount;
    private CardView  CV_enterCoupon , CV_error ,CV_Success ;
    private EditText et_coupon ;

    DialogCoupon(Context context)
    {
        this.context = context;
    }

    /*----------------------------------------------------------------------------------------------
        *-----------------------------    START COUPON DIALOG         -------------------------------
        *---------------------------------------------------------------------------------------------*/
    void Show_coupon_dialog(final MethodCallBack clickPositive )
    {
        // A new Dialog is built on every call and replaces whatever coupon_dialog held before.
        coupon_dialog = new Dialog(context, R.style.coupon_Dialog);

        coupon_dialog.setCancelable(true);

        // requireNonNull makes a missing window fail here instead of at the later getWindow()
        // calls.
        Objects.requireNonNull(coupon_dialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.call_trans)));

        coupon_dialog.setContentView(R.layout.dialog_coupon);

        // Keeps the soft keyboard closed when the dialog first appears, even though it contains an
        // EditText.
        coupon_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A newly built dialog is not yet showing, so show() runs here.
        if (!coupon_dialog.isShowing()) {

            coupon_dialog.show();
        }


        CV_enterCoupon = coupon_dialog.findViewById(R.id.CV_enterCoupon);
        CV_error        = coupon_dialog.findViewById(R.id.CV_error);
        CV_Success      = coupon_dialog.findViewById(R.id.CV_Success);
        et_coupon       = coupon_dialog.findViewById(R.id.et_coupon);

        Button submit      = coupon_dialog.findViewById(R.id.submit);
        Button cancel      = coupon_dialog.findViewById(R.id.cancel);
        Button error_cancel = coupon_dialog.findViewById(R.id.error_cancel);
        Button error_Retry  = coupon_dialog.findViewById(R.id.error_Retry);
        Button oksucess    = coupon_dialog.findViewById(R.id.oksucess);

        success_currency         = coupon_dialog.findViewById(R.id.success_currency);
        success_amount   = coupon_dialog.findViewById(R.id.success_amount);


        submit.setOnClickListener(v -> {
            String coupon_code = et_coupon.getText().toString().trim();
            // The check runs after trim(), so input made only of spaces counts as empty and gets
            // the toast instead of a request.
            if (coupon_code.length() >= 1)
            {
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                assert inputManager != null;
                // The keyboard is closed before the request so it does not cover the result card
                // that replaces the entry card.
                inputManager.hideSoftInputFromWindow(coupon_dialog.getWindow().getDecorView().getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Of the three callback values only success is read; request and msg are ignored
                // here.
                FrMyCartView.Send_Coupon(context,coupon_code, (success,request, msg) -> {
                    if (success) {
                        PreferenceHelper helper =  new PreferenceHelper(context);

                        CV_enterCoupon.setVisibility(View.GONE);
                        CV_error.setVisibility(View.GONE);
                        CV_Success.setVisibility(View.VISIBLE);
                        success_currency.setText(helper.getchannelCurrency());
                        // The coupon preference is parsed as a double before formatting, so a
                        // value that is not a number throws NumberFormatException here.
                        success_amount.setText(Utils.PriceFormat(Double.parseDouble(helper.getCoupon())));
                        // Reports true once the success card is up; the dialog stays open until OK
                        // is tapped.
                        clickPositive.getCallBack(true);

                    } else {
                        CV_enterCoupon.setVisibility(View.GONE);
                        CV_error.setVisibility(View.VISIBLE);
                        CV_Success.setVisibility(View.GONE);
                        // Reports false but leaves the dialog open on the error card, where Retry
                        // returns to the entry card.
                        clickPositive.getCallBack(false);

                    }
                });
            }
            else
                Toast.makeText(context,context.getString(R.string.empty_coupon),Toast.LENGTH_SHORT).show();

        });

        cancel.setOnClickListener(v -> {
            dismiss();
            // Cancel from the entry card closes the dialog first, then reports false.
            clickPositive.getCallBack(false);

        });


        // OK only closes the dialog; true was already reported when the submit succeeded.
        oksucess.setOnClickListener(v -> {

            dismiss();

        });

        // No callback here: the failed submit that led to the error card already reported false.
        error_cancel.setOnClickListener(v -> dismiss());



        error_Retry.setOnClickListener(v -> {

            // Taps within 500 ms of the last accepted retry are ignored; e.g. accepted at 1000 ms,
            // a tap at 1300 ms gives 300 < 500 and returns.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){

                return;

            }

            mLastClickTime = SystemClock.elapsedRealtime();

            CV_enterCoupon.setVisibility(View.VISIBLE);
            CV_error.setVisibility(View.GONE);
            CV_Success.setVisibility(View.GONE);
        });

    }
    /*------------------------------------------------------------------------------------------------
     *-----------------------------    END COUPON DIALOG              ---------------------------------
     *---------------------------------------------------------------------------------------------*/

    private void dismiss()
    {
        // The null and isShowing checks make repeat calls harmless, and clearing the field turns
        // every later call into a no-op.
        if (coupon_dialog != null && coupon_dialog.isShowing()){

            coupon_dialog.dismiss();
            coupon_dialog = null;
        }
    }

}
