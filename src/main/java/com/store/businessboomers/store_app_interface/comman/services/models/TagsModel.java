/*
 * Mutable tag made of a code and a name with getters and setters. Both start null and accept any
 * value, including empty.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class TagsModel {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
