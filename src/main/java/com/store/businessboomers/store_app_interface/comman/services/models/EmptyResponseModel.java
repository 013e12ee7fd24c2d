/*
 * Despite its name, this model carries payment settings under configurations. They include a
 * token, access code, amount, command, currency, customer and merchant emails, gateway and general
 * URLs, language, merchant identifier and reference, signature, SHA settings and a mobile key.
 * Every field is a read-only string.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class EmptyResponseModel {

    private ConfigurationsBean configurations;

    /**
     * Null unless a configurations object was filled in.
     */
    public ConfigurationsBean getConfigurations() {
        return configurations;
    }

    public static class ConfigurationsBean {

        private String paymentToken;
        private String access_code;
        /**
         * amount is a string; a caller that needs a number must convert it.
         */
        private String amount;
        private String command;
        private String currency;
        private String customer_email;
        private String gateway_url;
        private String language;
        private String merchant_identifier;
        private String merchant_reference;
        private String signature;
        private String SHA_REQUEST_PHRASE;
        private String SHA_TYPE;
        private String url;
        private String merchant_email;
        private String mobile_key;

        public String getPaymentToken() {
            return paymentToken;
        }

        public String getAccess_code() {
            return access_code;
        }

        public String getAmount() {
            return amount;
        }

        public String getCommand() {
            return command;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomer_email() {
            return customer_email;
        }

        public String getGateway_url() {
            return gateway_url;
        }

        public String getLanguage() {
            return language;
        }

        public String getMerchant_identifier() {
            return merchant_identifier;
        }

        public String getMerchant_reference() {
            return merchant_reference;
        }

        public String getSignature() {
            return signature;
        }

        public String getSHA_REQUEST_PHRASE() {
            return SHA_REQUEST_PHRASE;
        }

        public String getSHA_TYPE() {
            return SHA_TYPE;
        }

        public String getUrl() {
            return url;
        }

        public String getMerchant_email() {
            return merchant_email;
        }

        public String getMobile_key() {
            return mobile_key;
        }
    }
}
