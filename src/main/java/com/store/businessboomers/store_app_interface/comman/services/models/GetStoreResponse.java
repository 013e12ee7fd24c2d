/*
 * Holds a status string plus the store's name and its API user and password. Neither class has
 * setters, so the values come only from deserialization.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class GetStoreResponse {

    private String status;
    private ResponseBean response;

    public String getStatus() {
        return status;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Holds the store name and the API user and password pair the client reads back after the
     * store lookup.
     */
    public static class ResponseBean {

        private String name;
        private String api_user;
        private String api_password;

        public String getName() {
            return name;
        }

        public String getApi_user() {
            return api_user;
        }

        public String getApi_password() {
            return api_password;
        }
    }
}
