/*
 * Read-only registration reply with an id, a token and a nested user. The nested user has its own
 * id, separate from the outer one, and either id reads 0 when it is not filled.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class RegistrationResponse {

    private int id;
    private String token;
    private UserBean user;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
