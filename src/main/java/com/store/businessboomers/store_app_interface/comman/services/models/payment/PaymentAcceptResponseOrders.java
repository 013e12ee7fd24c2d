/*
 * Read-only holder of one int id, which reads 0 when not filled.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.payment;

public class PaymentAcceptResponseOrders {

    private int id;

    public int getId() {
        return id;
    }
}
