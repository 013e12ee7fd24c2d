/*
 * Request body for registering an order with the payment service. It is written only through
 * setters and read reflectively by a JSON serializer. Under Gson's default naming, each field name
 * becomes the JSON key as it stands, underscores included. The nested UserBean becomes a JSON
 * object under the user key.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.payment;

public class PaymentAcceptSendOrders {

    private String auth_token;
    private String delivery_needed;
    /**
     * merchant_id and merchant_order_id are ints, so Gson always writes them, as 0 when never set.
     * String fields left null are dropped under Gson's default settings.
     */
    private int merchant_id;
    private String amount_cents;
    private String currency;
    private int merchant_order_id;
    private UserBean user;

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setDelivery_needed(String delivery_needed) {
        this.delivery_needed = delivery_needed;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setAmount_cents(String amount_cents) {
        this.amount_cents = amount_cents;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMerchant_order_id(int merchant_order_id) {
        this.merchant_order_id = merchant_order_id;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Customer details nested under user. It has five String fields, and any field never set stays
     * null and is left out of the JSON.
     */
    public static class UserBean {

        private String username;
        private String first_name;
        private String last_name;
        private String phone_number;
        private String email;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
