/*
 * Models a three-level location tree: countries hold cities, and cities hold areas. Each level has
 * a code and a name. Only the country level adds a phone key, so a phone prefix has to be looked
 * up from the country that owns a city. All fields are read-only and set only by reflective
 * deserialization.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class GetCountriesModel {

    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {

        private String code;
        private String name;
        /**
         * The phone key for the country. It is kept as a String, so any prefix formatting is
         * preserved exactly as received.
         */
        private String phoneKey;
        private List<CitiesBean> cities;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhoneKey() {
            return phoneKey;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean {

            private String code;
            private String name;
            /**
             * The field and getter are called provinces while the element type is AreasBean. Code
             * that walks the tree reaches areas through getProvinces().
             */
            private List<AreasBean> provinces;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<AreasBean> getProvinces() {
                return provinces;
            }

            /**
             * The leaf level of the tree, with only a code and a name and no further children.
             */
            public static class AreasBean {

                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
