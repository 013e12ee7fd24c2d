/*
 * Holds one access token string with a getter only; it is null when not filled.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class Token_Model {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
