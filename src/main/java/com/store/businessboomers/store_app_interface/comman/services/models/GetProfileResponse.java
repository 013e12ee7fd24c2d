/*
 * Holds a user's profile fields (first and last name, email, phone number), read-only and set only
 * by deserialization.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class GetProfileResponse {

    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
