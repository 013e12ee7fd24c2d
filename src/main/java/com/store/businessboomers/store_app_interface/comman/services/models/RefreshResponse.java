/*
 * Holds a refreshed access and refresh token pair inside a response object, read-only and set by
 * deserialization.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class RefreshResponse {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
