/*
 * Holds a status and an order number string, read-only and set by deserialization.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class MpgsResponse {

    private String status;
    private String orderNumber;

    public String getStatus() {
        return status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
