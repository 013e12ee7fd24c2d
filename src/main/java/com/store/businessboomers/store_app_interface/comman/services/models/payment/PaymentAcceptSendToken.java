/*
 * Request body carrying only an API key, written under the key api_key.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.payment;

public class PaymentAcceptSendToken {

    private String api_key;

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }
}
