/*
 * Customer contact and address details: first and last name, email, phone, street, postcode and
 * note. Country, province and city are each kept twice, once as a code-like value and once as a
 * display name. Each pair is set independently, so a caller that changes one must update its
 * partner to keep them matching.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class CustomerDataAddressing {

    private String firstName;
    private String lastName;
    private String email;
    /**
     * countryCode and countryName are separate fields; neither is derived from the other here.
     */
    private String countryCode;
    private String countryName;
    /**
     * provinces has a setter but no getter, unlike provincesName.
     */
    private String provinces;
    private String provincesName;
    /**
     * city and cityName also form a pair that is set independently.
     */
    private String city;
    private String cityName;
    private String postcode;
    private String phoneNumber;
    private String street;
    private String note;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getProvincesName() {
        return provincesName;
    }

    public void setProvincesName(String provincesName) {
        this.provincesName = provincesName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * postcode, like note below and provinces above, can be written but not read back through a
     * method.
     */
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
