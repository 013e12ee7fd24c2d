/*
 * Carries only a host name, which stays null until setHost_name is called.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class SendLocals {

    private String host_name;

    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }
}
