/*
 * Holds a configurations bean of string settings for a gateway request: access code, amount,
 * command, currency, customer email, gateway URL, language, merchant identifier and reference,
 * signature, SHA phrase and SHA type. Unlike most models here, it has setters, so it can be built
 * in code as well as read. Several fields (amount, command, gateway_url, merchant_reference,
 * signature) have setters but no getters. Java code can write them through this class but read
 * them back only by serializing the object or by reflection.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class LannotixLocalModel {

    private ConfigurationsBean configurations;

    public ConfigurationsBean getConfigurations() {
        return configurations;
    }

    /**
     * Replaces the whole configurations bean at once. Later edits through getConfigurations()
     * change whichever bean was stored last.
     */
    public void setConfigurations(ConfigurationsBean configurations) {
        this.configurations = configurations;
    }

    public static class ConfigurationsBean {

        private String access_code;
        /**
         * Amount is held as a String, so whatever number format the caller builds is kept exactly
         * as written.
         */
        private String amount;
        private String command;
        private String currency;
        private String customer_email;
        private String gateway_url;
        private String language;
        private String merchant_identifier;
        private String merchant_reference;
        /**
         * Set-only in this class. Nothing here computes it from the other fields, so callers must
         * set it after they set the values it depends on.
         */
        private String signature;
        /**
         * The field names are in capitals, and so are their getter and setter names.
         */
        private String SHA_REQUEST_PHRASE;
        private String SHA_TYPE;

        public String getAccess_code() {
            return access_code;
        }

        public void setAccess_code(String access_code) {
            this.access_code = access_code;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCustomer_email() {
            return customer_email;
        }

        public void setCustomer_email(String customer_email) {
            this.customer_email = customer_email;
        }

        public void setGateway_url(String gateway_url) {
            this.gateway_url = gateway_url;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getMerchant_identifier() {
            return merchant_identifier;
        }

        public void setMerchant_identifier(String merchant_identifier) {
            this.merchant_identifier = merchant_identifier;
        }

        public void setMerchant_reference(String merchant_reference) {
            this.merchant_reference = merchant_reference;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSHA_REQUEST_PHRASE() {
            return SHA_REQUEST_PHRASE;
        }

        public void setSHA_REQUEST_PHRASE(String SHA_REQUEST_PHRASE) {
            this.SHA_REQUEST_PHRASE = SHA_REQUEST_PHRASE;
        }

        public String getSHA_TYPE() {
            return SHA_TYPE;
        }

        public void setSHA_TYPE(String SHA_TYPE) {
            this.SHA_TYPE = SHA_TYPE;
        }
    }
}
