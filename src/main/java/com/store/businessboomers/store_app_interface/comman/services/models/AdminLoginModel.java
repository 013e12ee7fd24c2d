/*
 * Holds host name, username, password and channel for an admin login. The fields can only be set,
 * not read back through methods.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class AdminLoginModel {

    private String hostName;
    private String username;
    private String password;
    private String channel;

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
