/*
 * Styles a Snackbar as a failure message using app resources: it finds the message TextView inside
 * the snackbar's layout, then sets the text colour, the negative background colour, the text size
 * and the minimum height.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.SnackbarDisplay;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;

/**
 * Themes 'Failure' snackbars.
 */
class NegativeThemer implements Themer {
    @Override
    public void applyTheme(Resources resources, Snackbar snackbar) {
        // The cast assumes the snackbar's root view is a SnackbarLayout; any other view type
        // throws ClassCastException.
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView text = (TextView) layout.findViewById(R.id.snackbar_text);
        text.setTextColor(resources.getColor(R.color.snackbar_message));
        layout.setBackgroundColor(resources.getColor(R.color.snackbar_background_negative));
        // getDimensionPixelSize already returns pixels, so the unit is PX; the default unit (SP)
        // would scale the size a second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.snackbar_text_size));
        layout.setMinimumHeight(resources.getDimensionPixelSize(R.dimen.snackbar_minimum_height));
    }
}
