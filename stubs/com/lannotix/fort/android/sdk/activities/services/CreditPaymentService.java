package com.lannotix.fort.android.sdk.activities.services;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.shamanland.fonticon.FontIconView;

import java.util.Map;

/**
 * Stand-in for the LannoTix fort SDK's CreditPaymentService (billing SDK, not to be had). The
 * stand-in gateway knows no card types, so the card views are left as they are.
 */
public class CreditPaymentService {
    public void validateCardNumber(Activity context, Map<String, Object> merchantRequestMap, String cardNumber,
                                   TextView cardNumberErrorTV, TextInputLayout cardNumberIL,
                                   boolean hasSpecificPaymentOption, Object extra) {
    }

    public void updateCardViews(Activity context, boolean hasSpecificPaymentOption, String cardType,
                                FontIconView cardTypeIndicator, EditText cardNumberET, EditText cvvET) {
    }
}
