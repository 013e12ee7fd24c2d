/*
 * Shows a cancelable dialog with an email field, checks the trimmed text against an address
 * pattern on submit, and hands a matching address to the One_EmailVerifacation callback passed to
 * Show_forgot_dialog. The caller decides when to close: after a valid submit the dialog stays up
 * until dismiss is called, while cancel closes it directly. The forgot_dialog field holds the
 * current dialog and is nulled on close, so repeat closes do nothing.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.sign_in;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_EmailVerifacation;

/**
 * Dialog that asks for an email for password recovery and passes a valid address to the caller.
 */
public class One_DialogForgotPassowrd {
    private Context context;
    private Dialog forgot_dialog;
    private long mLastClickTime = 0;
    /**
     * Package-private, so only classes in this package can create one.
     */
    One_DialogForgotPassowrd(Context context){
        this.context=context;
    }

    public void Show_forgot_dialog(One_EmailVerifacation emailcallBack) {
        // A new Dialog is built on every call, so the isShowing check below is always false and
        // the dialog is always shown.
        forgot_dialog = new Dialog(context,R.style.Password_Dialog);
        forgot_dialog.setCancelable(true);
        forgot_dialog.setContentView(R.layout.one_dialog_forgot_password);
        // Keeps the keyboard hidden until the user taps the field.
        forgot_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if(!forgot_dialog.isShowing()) {
            forgot_dialog.show();
        }

        Button submit = forgot_dialog.findViewById(R.id.submit);
        Button cancel = forgot_dialog.findViewById(R.id.cancel);
        EditText emailforgot = forgot_dialog.findViewById(R.id.et_forgot_email);
        // mainLinear is the view Snackbar uses as its anchor, so the message appears inside the
        // dialog.
        LinearLayout mainLinear  = forgot_dialog.findViewById(R.id.mainLinear);

        submit.setOnClickListener(view -> {
            // One timestamp serves both buttons, so submit and cancel share one 500 ms debounce
            // window.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            if (!emailforgot.getText().toString().trim().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
                // The Close action has an empty handler because tapping a Snackbar action
                // dismisses the Snackbar anyway.
                Snackbar.make(mainLinear, context.getResources().getString(R.string.miss_email), Snackbar.LENGTH_LONG).setAction(context.getResources().getString(R.string.close), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setActionTextColor(context.getResources().getColor(android.R.color.white)).show();
            } else {
                // Passes the trimmed text to the callback; the dialog
                // stays open until the caller calls dismiss.
                emailcallBack.getEmailData(true, emailforgot.getText().toString().trim());
            }

        });

        cancel.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if(forgot_dialog!=null&&forgot_dialog.isShowing()){
                forgot_dialog.dismiss();
                // Set to null so that a later dismiss call does nothing.
                forgot_dialog=null;
            }
        });
    }

    /**
     * Checks both null and showing, so a call after cancel, or a second call in a row, does
     * nothing.
     */
    public void dismiss() {
        if(forgot_dialog!=null&&forgot_dialog.isShowing()){
            forgot_dialog.dismiss();
            forgot_dialog=null;
        }
    }
}
