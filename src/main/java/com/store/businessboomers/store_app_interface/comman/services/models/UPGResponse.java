/*
 * Read-only reply whose configurations object carries one url. getConfigurations returns null when
 * not filled, so check it before calling getUrl.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class UPGResponse {

    private ConfigurationsBean configurations;

    public ConfigurationsBean getConfigurations() {
        return configurations;
    }

    public static class ConfigurationsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
