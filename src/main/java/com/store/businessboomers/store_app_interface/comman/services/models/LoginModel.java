/*
 * Holds the user record returned at login: shop user id, customer id, email, names, phone number
 * and token. All fields are read-only and set by deserialization.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class LoginModel {

    private int shopUserId;
    private int customerId;
    private String email;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    /**
     * A plain String with no expiry data held alongside it in this class.
     */
    private String token;

    public int getShopUserId() {
        return shopUserId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getToken() {
        return token;
    }
}
