package com.obremex.acceptsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for com.obremex.acceptsdk.PayActivity (the Accept payment SDK: billing, not to be had):
 * takes no card and finishes at once, unpaid with result code 5, which the app's LoadPayment
 * screens send to the merchant-error path; paid (8) only after a test's setPaidForTest(true).
 */
public class PayActivity extends Activity {
    private static final int RESULT_NOT_PAID = 5;
    private static final int RESULT_PAID = 8;

    private static boolean paid = false;

    /** For tests only: makes the following payments answer paid. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(paid ? RESULT_PAID : RESULT_NOT_PAID, new Intent());
        finish();
    }
}
