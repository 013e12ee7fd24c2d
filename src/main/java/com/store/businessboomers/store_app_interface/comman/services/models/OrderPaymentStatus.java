/*
 * Holds a payment status string and an order number, read-only and set by deserialization.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class OrderPaymentStatus {

    private String paymentStatus;
    private String orderNumber;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
