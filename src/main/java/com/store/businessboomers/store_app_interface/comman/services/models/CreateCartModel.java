/*
 * Holds a single integer id, read-only, which defaults to 0.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class CreateCartModel {

    private int id;

    public int getId() {
        return id;
    }
}
