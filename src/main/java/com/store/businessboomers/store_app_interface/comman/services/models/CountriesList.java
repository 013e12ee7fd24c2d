/*
 * One country entry holding a code and a flag string, both readable and writable. Nothing here
 * validates either value.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class CountriesList {

    private String code;
    private String flag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
