/*
 * Builds one request map from the static merchant fields plus a PayFortData and hands it to
 * FortCallBackManager. The SDK listener then maps success or failure to a result code and passes
 * it to the callback along with the data object that was sent. The static fields belong to the
 * class, not to an instance, so every PayFortPayment reads whatever values were assigned last.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.fort;

import android.app.Activity;

import com.lannotix.fort.android.sdk.base.callbacks.FortCallBackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a LannoTix payment with the merchant settings held in the static fields (set from the
 * store's settings before each payment) and tells the callback 444 when it is paid, 555 when not.
 */
public class PayFortPayment {
    public static String MERCHANT_IDENTIFIER;
    public static String ACCESS_CODE;
    public static String SHA_TYPE;
    public static String SHA_REQUEST_PHRASE;
    public static String CURRENCY_TYPE;
    public static String LANGUAGE_TYPE;

    /**
     * Result codes handed to IPaymentRequestCallBack; callers compare against these numbers.
     */
    private static final int RESPONSE_PAID = 444;
    private static final int RESPONSE_FAILED = 555;

    private FortCallBackManager fortCallBackManager;
    private IPaymentRequestCallBack callBack;

    public PayFortPayment(Activity activity, FortCallBackManager fortCallBackManager, IPaymentRequestCallBack callBack) {
        this.fortCallBackManager = fortCallBackManager;
        this.callBack = callBack;
    }

    /**
     * Null fields in data go into the map as null values, which HashMap accepts. The callback
     * receives the original request data rather than the SDK's responseMap.
     */
    public void requestForPayment(final PayFortData data) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("merchant_identifier", MERCHANT_IDENTIFIER);
        requestMap.put("access_code", ACCESS_CODE);
        requestMap.put("command", data.command);
        requestMap.put("amount", data.amount);
        requestMap.put("currency", data.currency);
        requestMap.put("customer_email", data.customerEmail);
        requestMap.put("language", data.language);
        requestMap.put("merchant_reference", data.merchantReference);
        fortCallBackManager.request(requestMap, new FortCallBackManager.Listener() {
            @Override
            public void onSuccess(Map<String, Object> responseMap) {
                callBack.onPaymentRequestResponse(RESPONSE_PAID, data);
            }

            @Override
            public void onFailure(Map<String, Object> responseMap) {
                callBack.onPaymentRequestResponse(RESPONSE_FAILED, data);
            }
        });
    }
}
