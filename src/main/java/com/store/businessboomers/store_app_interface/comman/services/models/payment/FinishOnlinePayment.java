/*
 * Write-only payment-completion body with a success value and a merchant order id. Both are
 * Strings, so success is sent as text rather than as a boolean.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.payment;

public class FinishOnlinePayment {

    private String success;
    private String merchant_order_id;

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMerchant_order_id(String merchant_order_id) {
        this.merchant_order_id = merchant_order_id;
    }
}
