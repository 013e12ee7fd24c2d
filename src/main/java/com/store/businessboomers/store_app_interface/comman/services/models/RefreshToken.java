/*
 * Pairs a host name with a refresh token string; the constructor sets both, and the setters can
 * replace either one later.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class RefreshToken {

    private String host_name;
    private String refresh_token;

    /**
     * Both arguments are Strings, so passing them in swapped order still compiles.
     */
    public RefreshToken(String host_name, String refresh_token) {
        this.host_name = host_name;
        this.refresh_token = refresh_token;
    }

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
}
