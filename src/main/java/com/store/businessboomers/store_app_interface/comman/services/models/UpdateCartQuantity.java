/*
 * Wraps one quantity, given as a String and fixed at construction.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class UpdateCartQuantity {

    private String quantity;

    public UpdateCartQuantity(String quantity) {
        this.quantity = quantity;
    }
}
