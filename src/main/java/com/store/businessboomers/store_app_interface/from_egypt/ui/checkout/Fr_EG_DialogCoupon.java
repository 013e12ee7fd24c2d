/*
 * Shows a modal coupon dialog with three card panels (entry, error and success), where each
 * outcome leaves exactly one panel visible. Show_coupon_dialog must run first: it builds and shows
 * the window, fills the view fields, and wires the buttons. Submit passes the trimmed code to
 * Fr_EG_FrMyCartView.Send_Coupon. Its result switches the panels and reports true or false through
 * the caller's callback. The amount shown on success comes from the coupon value stored in
 * PreferenceHelper, not from the callback arguments. dismiss nulls the dialog reference, so later
 * dismiss calls do nothing.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_MethodCallBack;

import java.util.Objects;

class Fr_EG_DialogCoupon {
    /**
     * Time of the last accepted Retry tap, taken from elapsedRealtime. Retry taps within 500 ms of
     * it are ignored.
     */
    private long mLastClickTime = 0;
    private Context context;
    private CardView CV_enterCoupon;
    private CardView CV_error;
    private CardView CV_Success;

    private EditText et_coupon;
    private Dialog coupon_dialog;
    private TextView success_currency;
    private TextView success_amount;

    Fr_EG_DialogCoupon(Context context)
    {
        this.context=context;
    }

    void Show_coupon_dialog (final Fr_EG_MethodCallBack back){
        coupon_dialog = new Dialog(context, R.style.coupon_Dialog);
        coupon_dialog.setCancelable(true);
        // requireNonNull makes a dialog without a window fail here rather than on the later
        // getWindow calls.
        Objects.requireNonNull(coupon_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.call_trans)));
        coupon_dialog.setContentView(R.layout.fr_eg_dialog_coupon);
        // Keeps the soft keyboard closed when the dialog opens, until the user taps the field.
        coupon_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay out without limits and hide the navigation bar
            coupon_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            coupon_dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        // A freshly built Dialog is never showing yet, so this always shows it.
        if (!coupon_dialog.isShowing()) { coupon_dialog.show(); }

        // The view fields are filled only here, so Get_coupon_code and the Retry handler depend on
        // this method having run.
        CV_enterCoupon=coupon_dialog.findViewById(R.id.CV_enterCoupon);
        CV_error=coupon_dialog.findViewById(R.id.CV_error);
        CV_Success=coupon_dialog.findViewById(R.id.CV_Success);
        et_coupon=coupon_dialog.findViewById(R.id.et_coupon);
        Button submit = coupon_dialog.findViewById(R.id.submit);
        Button cancel = coupon_dialog.findViewById(R.id.cancel);
        Button error_cancel = coupon_dialog.findViewById(R.id.error_cancel);
        Button error_Retry = coupon_dialog.findViewById(R.id.error_Retry);
        Button okSucess = coupon_dialog.findViewById(R.id.oksucess);
        success_currency=coupon_dialog.findViewById(R.id.success_currency);
        success_amount=coupon_dialog.findViewById(R.id.success_amount);

        submit.setOnClickListener(v -> Get_coupon_code(back));

        // Only Cancel reports false by itself. The OK and error Cancel buttons just close the
        // dialog, because the result was already reported when the coupon request finished.
        cancel.setOnClickListener(v -> {
            dismiss();
            back.getCallBack(false);
        });

        okSucess.setOnClickListener(v -> dismiss());

        error_cancel.setOnClickListener(v -> dismiss());

        // Retry returns to the entry panel without clearing the typed code, so the user can edit
        // it and resend.
        error_Retry.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            CV_enterCoupon.setVisibility(View.VISIBLE);
            CV_error.setVisibility(View.GONE);
            CV_Success.setVisibility(View.GONE);
        });
    }

    private void Get_coupon_code(final Fr_EG_MethodCallBack back) {
        // Trimming makes a whitespace-only entry count as empty, which shows the toast instead of
        // sending a request.
        String coupon = et_coupon.getText().toString().trim();
        if (coupon.length() >= 1) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the keyboard before the request so the result panel isn't covered.
            Objects.requireNonNull(imm).hideSoftInputFromWindow(coupon_dialog.getWindow().getDecorView().getWindowToken(), 0);
            // The outcome decides the visible panel and the callback value. Success shows the
            // success card and reports true. Failure shows the error card and reports false.
            Fr_EG_FrMyCartView.Send_Coupon(context, coupon, (success, code, message) -> {
                if (success){
                    PreferenceHelper helper=new PreferenceHelper(context);
                    CV_enterCoupon.setVisibility(View.GONE);
                    CV_error.setVisibility(View.GONE);
                    CV_Success.setVisibility(View.VISIBLE);
                    success_currency.setText(helper.getchannelCurrency());
                    // The stored coupon string is parsed as a double before formatting, so "25" is
                    // shown as PriceFormat(25.0).
                    success_amount.setText(Utils.PriceFormat(Double.parseDouble(helper.getCoupon())));
                    back.getCallBack(true);
                }
                else {
                    CV_enterCoupon.setVisibility(View.GONE);
                    CV_error.setVisibility(View.VISIBLE);
                    CV_Success.setVisibility(View.GONE);
                    back.getCallBack(false);
                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.empty_coupon), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checking for null and isShowing lets every close button call this safely after the dialog is
     * gone. Nulling the field makes repeat calls do nothing.
     */
    private void dismiss() {
        if (coupon_dialog != null && coupon_dialog.isShowing()) {
            coupon_dialog.dismiss();
            coupon_dialog = null;
        }
    }
}
