/*
 * Holds a login request body with username, password and fireBase. It has setters only, so its
 * values are read back only when the object is serialized.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class LoginSend {

    private String username;
    private String password;
    private String fireBase;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFireBase(String fireBase) {
        this.fireBase = fireBase;
    }
}
