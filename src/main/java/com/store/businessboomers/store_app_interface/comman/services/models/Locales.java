/*
 * Holds the available locales as a list, each with a code, a name and a default marker.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class Locales {

    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {

        private String code;
        private String name;
        /**
         * The default marker is an int, not a boolean, so callers must compare it with a number to
         * find the default locale.
         */
        private int is_default;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
