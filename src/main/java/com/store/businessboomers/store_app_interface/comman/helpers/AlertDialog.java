/*
 * Keeps at most one app dialog open at a time. The loading method and both warrning overloads
 * first call cancelDialog, which dismisses whatever the dialog field holds, and then store their
 * new dialog in that field. IsActive reads the same field, so callers can ask whether a progress
 * or warning dialog is still on screen. The DialogClicks overload wraps its listener in a
 * Function1 and hands everything to the other overload.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.app.ProgressDialog;
import android.content.Context;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.interfaces.DialogClicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's one progress dialog ("loading" until cancelDialog) and its warning dialogs, reached
 * through Companion as the screens call them. A warning's callback hears 0 for the positive
 * button and 1 for the negative one.
 */
public class AlertDialog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * This is the one dialog all the methods share. It is null before any dialog is shown and
         * after cancelDialog. A dialog the user closes with a button stays here until the next
         * cancelDialog, which is why IsActive also checks isShowing.
         */
        private android.app.Dialog dialog;

        private Companion() {
        }

        public void loading(Context context, String title, String message, boolean cancelable) {
            // Closing the previous dialog first means a second loading call replaces the spinner
            // instead of stacking a new one on top.
            cancelDialog();
            ProgressDialog progress = new ProgressDialog(context, R.style.ProgressTheme);
            progress.setTitle(title);
            progress.setMessage(message);
            progress.setCancelable(cancelable);
            dialog = progress;
            progress.show();
        }

        public void cancelDialog() {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The field is cleared whether or not the dialog was showing, so a repeated call
                // does nothing.
                dialog = null;
            }
        }

        public boolean IsActive() {
            return dialog != null && dialog.isShowing();
        }

        public void warrning(Context context, String title, String message, String positive, String negative,
                             String type, boolean cancelable, DialogClicks clicks) {
            // The lambda must return Unit.INSTANCE because Function1 is a Kotlin function type
            // called from Java.
            warrning(context, title, message, positive, negative, type, cancelable, which -> {
                clicks.onChose(which);
                return Unit.INSTANCE;
            });
        }

        public void warrning(Context context, String title, String message, String positive, String negative,
                             String type, boolean cancelable, Function1<Integer, Unit> clicks) {
            cancelDialog();
            // show() builds and displays the dialog and returns it, so the field holds the live
            // dialog. Each button reports a fixed 0 or 1 and ignores the platform's own which
            // value, which is -1 for positive and -2 for negative.
            dialog = new android.app.AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(positive, (d, which) -> clicks.invoke(0))
                    .setNegativeButton(negative, (d, which) -> clicks.invoke(1))
                    .show();
        }
    }
}
