/*
 * Pairs a currency code with a minimum order amount.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class MinOrderModel {
    String currency;
    /**
     * A boxed Double stays null until it is set, and unboxing that null into a double throws
     * NullPointerException.
     */
    Double min_order;


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getMin_order() {
        return min_order;
    }

    public void setMin_order(Double min_order) {
        this.min_order = min_order;
    }
}
