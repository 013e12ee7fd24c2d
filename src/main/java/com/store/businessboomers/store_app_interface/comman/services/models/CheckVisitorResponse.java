/*
 * Response carrying a single status string, which can only be read.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class CheckVisitorResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
