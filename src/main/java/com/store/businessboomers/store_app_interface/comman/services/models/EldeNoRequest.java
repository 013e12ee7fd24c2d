/*
 * Mutable bean carrying a merchant id, a secret key and a transaction id as plain strings. Each
 * setter stores its argument unchanged, and no field is checked for null or empty.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class EldeNoRequest {
    private String merchant_id;
    private String secret_key;
    private String transaction_id;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
