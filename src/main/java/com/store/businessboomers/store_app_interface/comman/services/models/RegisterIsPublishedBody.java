/*
 * Holds a domain and a channel set through setters; with no getters, both values can be read back
 * only through reflection.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class RegisterIsPublishedBody {

    private String domain;
    private String channel;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
