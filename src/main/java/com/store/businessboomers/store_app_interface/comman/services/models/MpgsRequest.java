/*
 * Carries two strings, a result indicator and a session version, through plain getters and
 * setters.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class MpgsRequest {
    private String resultIndicator;

    public String getResultIndicator() {
        return resultIndicator;
    }

    public void setResultIndicator(String resultIndicator) {
        this.resultIndicator = resultIndicator;
    }

    public String getSessionVersion() {
        return sessionVersion;
    }

    public void setSessionVersion(String sessionVersion) {
        this.sessionVersion = sessionVersion;
    }

    /**
     * Declared after its accessors, which makes no difference, since Java field order does not
     * affect their access.
     */
    private String sessionVersion;
}
