package com.store.businessboomers.store_app_interface.comman.helpers.fort;

/**
 * Told the answer to a LannoTix payment: 444 paid, 555 failed.
 */
public interface IPaymentRequestCallBack {
    /**
     * PayFortPayment passes back the request it was given, not the gateway's response map.
     */
    void onPaymentRequestResponse(int responseType, PayFortData responseData);
}
