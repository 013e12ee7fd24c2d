package com.lannotix.fort.android.sdk.activities.services;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for the LannoTix fort SDK's CommonServiceUtil (billing SDK, not to be had): clears a
 * card field's error.
 */
public class CommonServiceUtil {
    public static void removeErrorTheme(TextView errorTV, TextInputLayout inputLayout) {
        errorTV.setVisibility(View.GONE);
        inputLayout.setError(null);
    }
}
