/*
 * Holds the fields of a payment transaction result: order id, amount, merchant, network and system
 * references, payment channel, payer account and name, scheme name, secure hash, transaction date
 * and currency. Every value is a String, the amount included, so any numeric or date handling
 * means parsing it elsewhere. Setters assign directly with no validation, and unset fields stay
 * null.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class MezzaDataModel {
    private String orderId;
    /**
     * Field names that start with a capital differ from the JavaBeans property names the accessors
     * imply, such as amount from getAmount. Code that matches by field name sees Amount, while
     * accessor-based code sees amount.
     */
    private String Amount;
    private String MerchantReference;
    private String NetworkReference;
    private String PaidThrough;
    private String PayerAccount;
    private String PayerName;
    private String ProviderSchemeName;
    /**
     * The hash is only stored here. Nothing in this class computes it or compares it against the
     * other fields.
     */
    private String SecureHash;
    private String SystemReference;
    private String TxnDate;
    private String Currency;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getMerchantReference() {
        return MerchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        MerchantReference = merchantReference;
    }

    public String getNetworkReference() {
        return NetworkReference;
    }

    public void setNetworkReference(String networkReference) {
        NetworkReference = networkReference;
    }

    public String getPaidThrough() {
        return PaidThrough;
    }

    public void setPaidThrough(String paidThrough) {
        PaidThrough = paidThrough;
    }

    public String getPayerAccount() {
        return PayerAccount;
    }

    public void setPayerAccount(String payerAccount) {
        PayerAccount = payerAccount;
    }

    public String getPayerName() {
        return PayerName;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    public String getProviderSchemeName() {
        return ProviderSchemeName;
    }

    public void setProviderSchemeName(String providerSchemeName) {
        ProviderSchemeName = providerSchemeName;
    }

    public String getSecureHash() {
        return SecureHash;
    }

    public void setSecureHash(String secureHash) {
        SecureHash = secureHash;
    }

    public String getSystemReference() {
        return SystemReference;
    }

    public void setSystemReference(String systemReference) {
        SystemReference = systemReference;
    }

    public String getTxnDate() {
        return TxnDate;
    }

    public void setTxnDate(String txnDate) {
        TxnDate = txnDate;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }
}
