/*
 * Bundles the values for a user update; it has no getters, so its fields can be read only through
 * reflection.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class User_Update_Send {

    private String first_name;
    private String last_name;
    private String new_email;
    private String old_password;
    private String new_password;
    private String gender;
    private String phone_number;
    private String companyName;
    private String companyCode;

    /**
     * All parameters are Strings, and their order differs from the field order. companyName and
     * companyCode come fourth and fifth, before old_password, so passing arguments in the wrong
     * position compiles and silently stores values in the wrong fields.
     */
    public User_Update_Send(String first_name, String last_name, String new_email, String companyName, String companyCode, String old_password, String new_password, String gender, String phone_number) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.new_email = new_email;
        this.old_password = old_password;
        this.new_password = new_password;
        this.gender = gender;
        this.phone_number = phone_number;
        this.companyName=companyName;
        this.companyCode=companyCode;
    }
}
