/*
 * Holds a store's name plus a default hostname, username and password. Each is a String that stays
 * null until its setter is called, since no constructor fills them.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class StoresCredentialsModel {

    private String name;
    private String default_hostname;
    private String default_username;
    /**
     * Stored as a plain String and returned unchanged by its getter, so any code holding the model
     * can read it.
     */
    private String default_password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefault_hostname() {
        return default_hostname;
    }

    public void setDefault_hostname(String default_hostname) {
        this.default_hostname = default_hostname;
    }

    public String getDefault_username() {
        return default_username;
    }

    public void setDefault_username(String default_username) {
        this.default_username = default_username;
    }

    public String getDefault_password() {
        return default_password;
    }

    public void setDefault_password(String default_password) {
        this.default_password = default_password;
    }
}
