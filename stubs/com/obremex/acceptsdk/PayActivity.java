package com.obremex.acceptsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for com.obremex.acceptsdk.PayActivity (the Accept payment SDK: billing, not to be had):
 * takes no card and finishes at once, unpaid with result code 5, which the app's LoadPayment
 * screens send to the merchant-error path; paid (8) only after a test's setPaidForTest(true), and
 * then, as the SDK does, it first pays the payment key at Accept (the store server stand-in), which
 * tells the store.
 */
public class PayActivity extends Activity {
    private static final int RESULT_NOT_PAID = 5;
    private static final int RESULT_PAID = 8;
    private static final String PAY_URL = "https://accept.example/api/acceptance/payments/pay";

    private static boolean paid = false;

    /** For tests only: makes the following payments answer paid. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!paid) {
            setResult(RESULT_NOT_PAID, new Intent());
            finish();
            return;
        }
        String key = getIntent().getStringExtra("payment_key");
        new Thread(() -> {
            int code;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(PAY_URL).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(("{\"payment_token\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                code = -1;
            }
            boolean done = code == HttpURLConnection.HTTP_OK;
            runOnUiThread(() -> {
                setResult(done ? RESULT_PAID : RESULT_NOT_PAID, new Intent());
                finish();
            });
        }).start();
    }
}
