/*
 * Gson model for a payment reply. It holds only the reply's token text.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.payment;

public class PaymentAcceptResponsePayment {

    private String token;

    public String getToken() {
        return token;
    }
}
