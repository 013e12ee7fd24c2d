package com.lannotix.sdk.android.dependancies.models;

import java.util.Map;

/**
 * Stand-in for the LannoTix SDK's SdkRequest (billing SDK, not to be had): a request's fields.
 */
public class SdkRequest {
    private Map<String, Object> requestMap;

    public void setRequestMap(Map<String, Object> requestMap) {
        this.requestMap = requestMap;
    }
}
