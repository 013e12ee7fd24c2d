/*
 * Holds a code, a position and a name, all set once in the constructor. position has no getter, so
 * only code and name can be read back.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class VariantPrice {

    private String code;
    private int position;
    private String name;

    public VariantPrice(String code, int position, String name) {
        this.code = code;
        this.position = position;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
