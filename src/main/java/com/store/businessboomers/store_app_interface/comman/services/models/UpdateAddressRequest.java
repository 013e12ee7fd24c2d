/*
 * Write-only address update with first and last name, country code, city name, area code, phone
 * number and street, all Strings set one at a time. Unlike the address beans in Send_Addressing,
 * it has cityName and areaCode instead of city, provinceCode and postcode, so the two cannot be
 * copied field for field. Values are stored as given, with no checks.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class UpdateAddressRequest {

    private String firstName;
    private String lastName;
    private String countryCode;
    private String cityName;
    private String areaCode;
    private String phoneNumber;
    private String street;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
