/*
 * Builds an address submission with the user's email, shipping notes, a flag for a separate
 * billing address, and separate shipping and billing address objects. The two nested address
 * classes declare the same eight String fields and setters but are distinct types. One cannot be
 * passed where the other is expected, so copying between them takes one setter call per field. No
 * getters exist, so the values leave the object only through reflection.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class Send_Addressing {

    private String userEmail;
    private String shipping_notes;
    /**
     * Primitive boolean that defaults to false. Nothing in this class ties it to whether
     * billingAddress has been set.
     */
    private boolean differentBillingAddress;
    private ShippingAddressBean shippingAddress;
    /**
     * Stays null unless setBillingAddress is called.
     */
    private BillingAddressBean billingAddress;

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setShipping_notes(String shipping_notes) {
        this.shipping_notes = shipping_notes;
    }

    public void setDifferentBillingAddress(boolean differentBillingAddress) {
        this.differentBillingAddress = differentBillingAddress;
    }

    public void setShippingAddress(ShippingAddressBean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setBillingAddress(BillingAddressBean billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * Every field is a String with no validation, so a postcode or phone number is kept exactly as
     * passed, including empty or null.
     */
    public static class BillingAddressBean {

        private String firstName;
        private String lastName;
        private String countryCode;
        private String city;
        private String provinceCode;
        private String postcode;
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

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }

    /**
     * Has the same fields in the same order as BillingAddressBean but is a separate class. A field
     * added to one is not added to the other.
     */
    public static class ShippingAddressBean {

        private String firstName;
        private String lastName;
        private String countryCode;
        private String city;
        private String provinceCode;
        private String postcode;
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

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }
}
