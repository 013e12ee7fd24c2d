/*
 * Gson model for a token reply. It holds the token text and a nested profile that keeps only a
 * numeric id.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.payment;

public class PaymentAcceptResponseToken {

    private String token;
    private ProfileBean profile;

    public String getToken() {
        return token;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public static class ProfileBean {

        private int id;

        public int getId() {
            // The id is 0 when the reply's profile has no id key.
            return id;
        }
    }
}
