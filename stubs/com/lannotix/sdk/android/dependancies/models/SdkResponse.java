package com.lannotix.sdk.android.dependancies.models;

import java.util.Map;

/**
 * Stand-in for the LannoTix SDK's SdkResponse (billing SDK, not to be had): an answer's outcome and
 * fields.
 */
public class SdkResponse {
    private boolean success;
    private Map<String, Object> responseMap;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setResponseMap(Map<String, Object> responseMap) {
        this.responseMap = responseMap;
    }
}
