/*
 * Shows a coupon-entry dialog that switches between three cards (entry, error and success) inside
 * one window. A non-blank code is passed to One_FrPaymentView.Send_Coupon, and its reply picks the
 * success or error card and reports true or false to the caller's callback. On success, the amount
 * shown is read from the coupon value stored in PreferenceHelper, not from the response. Cancel
 * reports false and closes the dialog. OK and the error card's cancel close it without a further
 * callback, and Retry goes back to the entry card.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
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
import com.store.businessboomers.store_app_interface.template_one.callBack.One_MethodCallBack;

import java.util.Objects;

class One_DialogCoupon {
        private Context  context;
        /**
         * Built anew on each Show_coupon_dialog call and set to null by dismiss, so the button
         * handlers act on the dialog that is open.
         */
        private Dialog coupon_dialog;
        private CardView CV_enterCoupon,CV_error,CV_Success;
        private EditText et_coupon;
        private TextView success_amount,success_currency;
        /**
         * Holds the elapsedRealtime value of the last accepted Retry tap, in milliseconds. It
         * starts at 0, so the first tap passes once the device has been up for more than 500 ms.
         */
        private long mLastClickTime = 0;

        One_DialogCoupon(Context context) {
            this.context = context;
        }

    void Show_coupon_dialog(One_MethodCallBack methodCallBack) {

            coupon_dialog = new Dialog(context, R.style.coupon_Dialog);
            coupon_dialog.setCancelable(true);
            coupon_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the layout's own cards visible.
            Objects.requireNonNull(coupon_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            coupon_dialog.setContentView(R.layout.dialog_coupon);
            // Keeps the keyboard closed when the dialog opens until the user taps the input field.
            coupon_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (!coupon_dialog.isShowing()) {
                coupon_dialog.show();
            }
            // Views are looked up only after setContentView and show, because findViewById can
            // only find views once the layout is set.
            CV_enterCoupon = coupon_dialog.findViewById(R.id.CV_enterCoupon);
            CV_error = coupon_dialog.findViewById(R.id.CV_error);
            CV_Success = coupon_dialog.findViewById(R.id.CV_Success);
            et_coupon = coupon_dialog.findViewById(R.id.et_coupon);
            Button submit_coupon = coupon_dialog.findViewById(R.id.submit);
            Button cancel_coupon = coupon_dialog.findViewById(R.id.cancel);
            Button cancelError = coupon_dialog.findViewById(R.id.error_cancel);
            Button Retry = coupon_dialog.findViewById(R.id.error_Retry);
            Button oksucess = coupon_dialog.findViewById(R.id.oksucess);
            success_currency = coupon_dialog.findViewById(R.id.success_currency);
            success_amount = coupon_dialog.findViewById(R.id.success_amount);

            submit_coupon.setOnClickListener(v -> {
                String coupon = et_coupon.getText().toString().trim();
                // The code is trimmed first, so input of only spaces counts as empty and shows the
                // toast instead of sending a request.
                if (coupon.length() >= 1) {
                    ((InputMethodManager) Objects.requireNonNull(context.getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(coupon_dialog.getWindow().getDecorView().getWindowToken(), 0);
                    // Each reply updates the cards and notifies methodCallBack exactly once, with
                    // true for success and false for failure.
                    One_FrPaymentView.Send_Coupon(context, coupon, (success, request_code, response) -> {
                        if (success) {
                            PreferenceHelper helper = new PreferenceHelper(context);
                            CV_enterCoupon.setVisibility(View.GONE);
                            CV_error.setVisibility(View.GONE);
                            CV_Success.setVisibility(View.VISIBLE);
                            success_currency.setText(helper.getchannelCurrency());
                            // The stored coupon string is parsed as a double and formatted by
                            // Utils.PriceFormat beside the channel currency.
                            success_amount.setText(Utils.PriceFormat(Double.parseDouble(helper.getCoupon())));
                            methodCallBack.getCallBack(true);
                        } else {
                            CV_enterCoupon.setVisibility(View.GONE);
                            CV_error.setVisibility(View.VISIBLE);
                            CV_Success.setVisibility(View.GONE);
                            methodCallBack.getCallBack(false);
                        }
                    });

                } else {
                    Toast.makeText(context, context.getString(R.string.empty_coupon), Toast.LENGTH_SHORT).show();
                }

            });
            cancel_coupon.setOnClickListener(v -> {
                dismiss();
                methodCallBack.getCallBack(false);
            });

            // The result was already reported when the request finished, so closing here sends no
            // second callback.
            oksucess.setOnClickListener(v -> dismiss());

            cancelError.setOnClickListener(v -> dismiss() );

            Retry.setOnClickListener(v -> {
                // Ignores repeated taps. If the last accepted tap was at 10,000 ms, a tap at
                // 10,300 (300 ms later) is dropped and one at 10,600 is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                CV_enterCoupon.setVisibility(View.VISIBLE);
                CV_error.setVisibility(View.GONE);
                CV_Success.setVisibility(View.GONE);
            });
        }

        /**
         * Closes the dialog only while it is showing, then drops the reference. A repeat call, or
         * a call before any dialog exists, does nothing.
         */
        private void dismiss() {
            if (coupon_dialog != null) {
                if (coupon_dialog.isShowing()) {
                    coupon_dialog.dismiss();
                    coupon_dialog = null;
                }
            }
        }
}
