/*
 * Read-only view of a store status reply, wrapped in a single response object. The response holds
 * flags for required login, under construction, published and active, along with an integer
 * registration setting, a coming-soon block of value, type and image, and a list of currencies
 * with minimum order amounts. The class has only getters, so its fields are filled through
 * reflection. Any field that is never filled keeps its Java default: false, 0 or null. The
 * currency list is returned as the stored list itself, so edits made by a caller also change this
 * object.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class RegisterIsPublishedResponse {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private boolean mustLogged;
        private boolean is_under_construction;
        private boolean is_published;
        private boolean is_active;
        /**
         * Kept as an int rather than a boolean like the flags beside it, so callers compare its
         * value instead of testing it as true or false.
         */
        private int allow_registration;
        private IsComingSoonBean is_coming_soon;
        private List<CurrenciesBean> currencies;

        public boolean isMustLogged() {
            return mustLogged;
        }

        public boolean isIs_under_construction() {
            return is_under_construction;
        }

        public boolean isIs_published() {
            return is_published;
        }

        public boolean isIs_active() {
            return is_active;
        }

        public int getAllow_registration() {
            return allow_registration;
        }

        public IsComingSoonBean getIs_coming_soon() {
            return is_coming_soon;
        }

        public List<CurrenciesBean> getCurrencies() {
            return currencies;
        }

        public static class IsComingSoonBean {

            private String value;
            private String type;
            private String image;

            public String getValue() {
                return value;
            }

            public String getType() {
                return type;
            }

            public String getImage() {
                return image;
            }
        }

        public static class CurrenciesBean {

            private String code;
            /**
             * A boxed Double, so it can be null. Unboxing a null value into a double throws
             * NullPointerException.
             */
            private Double min_order_amount;

            public String getCode() {
                return code;
            }

            public Double getMin_order_amount() {
                return min_order_amount;
            }
        }
    }
}
