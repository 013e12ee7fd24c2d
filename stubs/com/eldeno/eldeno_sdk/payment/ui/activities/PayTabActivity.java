package com.eldeno.eldeno_sdk.payment.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for com.eldeno.eldeno_sdk.payment.ui.activities.PayTabActivity (the eldeno payment SDK:
 * billing, not to be had): takes no card and finishes at once with pt_response_code "0" and
 * pt_result "Not paid", which the app shows as a failed payment; "100" (paid) only after a test's
 * setPaidForTest(true).
 */
public class PayTabActivity extends Activity {
    private static boolean paid = false;

    /** For tests only: makes the following payments answer paid. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pt_response_code", paid ? "100" : "0");
        result.putExtra("pt_result", paid ? "Paid" : "Not paid");
        setResult(RESULT_OK, result);
        finish();
    }
}
