/*
 * Read-only reply that wraps one app id inside a response object. Either level is null when not
 * filled.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class StoreIdentityResponse {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private String appId;

        public String getAppId() {
            return appId;
        }
    }
}
