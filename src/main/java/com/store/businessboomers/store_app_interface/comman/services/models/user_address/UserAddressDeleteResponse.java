/*
 * Reply to deleting an address: a status text and a response text, each null when its key is
 * absent.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.user_address;

public class UserAddressDeleteResponse {

    private String status;
    private String response;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }
}
