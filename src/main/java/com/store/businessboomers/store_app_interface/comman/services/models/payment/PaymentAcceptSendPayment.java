/*
 * Request body for a payment step, written only through setters and read reflectively by a JSON
 * serializer. Gson's default naming keeps the underscored field names as the JSON keys, and the
 * billing details travel as a nested object under billing_data. Only fields that were given a
 * value carry one in the JSON.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.payment;

public class PaymentAcceptSendPayment {

    private String auth_token;
    private String amount_cents;
    /**
     * expiration is the only primitive field here, so Gson writes it even when unset, as 0. Every
     * other field is a reference and is dropped while null.
     */
    private int expiration;
    private String order_id;
    private String currency;
    private String integration_id;
    /**
     * Held as text, so the set string is sent verbatim as a JSON string rather than a boolean; for
     * example, "true" goes out as the string "true".
     */
    private String lock_order_when_paid;
    private BillingDataBean billing_data;

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setAmount_cents(String amount_cents) {
        this.amount_cents = amount_cents;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIntegration_id(String integration_id) {
        this.integration_id = integration_id;
    }

    public void setLock_order_when_paid(String lock_order_when_paid) {
        this.lock_order_when_paid = lock_order_when_paid;
    }

    public void setBilling_data(BillingDataBean billing_data) {
        this.billing_data = billing_data;
    }

    /**
     * Billing details nested under billing_data. All eleven fields are Strings and each is dropped
     * when null, so a bean with nothing set serializes as {}.
     */
    public static class BillingDataBean {

        private String apartment;
        private String email;
        private String floor;
        private String first_name;
        private String last_name;
        private String street;
        private String building;
        private String phone_number;
        private String city;
        private String country;
        private String state;

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
