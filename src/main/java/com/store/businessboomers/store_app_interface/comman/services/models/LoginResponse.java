/*
 * Models a login reply with a status and a response. The response holds an access and refresh
 * token pair, feature flags, the user id, a currency list and a multiple_locations flag. Nothing
 * here has setters, so every value comes from deserialization. Nested classes group the tokens,
 * the features and the currencies.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class LoginResponse {

    private String status;
    private ResponseBean response;

    public String getStatus() {
        return status;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        /**
         * The token pair sits in its own nested object here, while the refresh reply in this
         * package holds the same two fields directly in its response.
         */
        private AccessTokenBean accessToken;
        private FeaturesBean features;
        private int userID;
        private List<CurrenciesBean> currencies;
        private boolean multiple_locations;

        public AccessTokenBean getAccessToken() {
            return accessToken;
        }

        public FeaturesBean getFeatures() {
            return features;
        }

        public int getUserID() {
            return userID;
        }

        public List<CurrenciesBean> getCurrencies() {
            return currencies;
        }

        public boolean isMultiple_locations() {
            return multiple_locations;
        }

        public static class AccessTokenBean {

            private String access_token;
            private String refresh_token;

            public String getAccess_token() {
                return access_token;
            }

            public String getRefresh_token() {
                return refresh_token;
            }
        }

        public static class FeaturesBean {

            /**
             * Each feature is held as an int rather than a boolean, so callers must compare it
             * with a number to tell whether it is on. A missing key leaves it 0.
             */
            private int ADVANCED_FILTERS;
            private int COMPARE;
            private int WISH_LIST;
            private int TIME_SLOTS;

            public int getADVANCED_FILTERS() {
                return ADVANCED_FILTERS;
            }

            public int getCOMPARE() {
                return COMPARE;
            }

            public int getWISH_LIST() {
                return WISH_LIST;
            }

            public int getTIME_SLOTS() {
                return TIME_SLOTS;
            }
        }

        /**
         * Only a currency code is kept for each entry, so any other currency details in the reply
         * are not stored.
         */
        public static class CurrenciesBean {

            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
