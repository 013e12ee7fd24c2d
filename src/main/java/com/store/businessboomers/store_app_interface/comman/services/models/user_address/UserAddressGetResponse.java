/*
 * Reply listing the user's addresses: a status text and a list of entries. Each entry has contact
 * and location fields plus nested city and area objects that carry a display name. The fields are
 * filled reflectively by deserialization and read through getters.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.user_address;

import java.util.List;

public class UserAddressGetResponse {

    private String status;
    /**
     * This is null, not empty, when the reply has no response key; an empty JSON array gives an
     * empty list.
     */
    private List<ResponseBean> response;

    public String getStatus() {
        return status;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {

        /**
         * Matched only to the JSON key ID, since Gson's default naming is case-sensitive; it is 0
         * when absent.
         */
        private int ID;
        private String phoneKey;
        private String firstName;
        private String lastName;
        private String phoneNumber;
        private String street;
        private String countryCode;
        private String cityName;
        private String areaCode;
        /**
         * Both fields use InfoBean, which keeps only name, so any other keys in these objects are
         * ignored; a field is null when its object is missing.
         */
        private InfoBean cityInfo;
        private InfoBean areaInfo;

        public int getID() {
            return ID;
        }

        public String getPhoneKey() {
            return phoneKey;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getStreet() {
            return street;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public InfoBean getCityInfo() {
            return cityInfo;
        }

        public InfoBean getAreaInfo() {
            return areaInfo;
        }

        public static class InfoBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
