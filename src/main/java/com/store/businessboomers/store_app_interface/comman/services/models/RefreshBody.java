/*
 * Carries a host name and a refresh token as two strings, each set and read through its own setter
 * and getter without validation.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class RefreshBody {
    private String host_name;

    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    private String refresh_token;
}
