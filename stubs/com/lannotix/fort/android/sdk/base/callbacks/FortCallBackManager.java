package com.lannotix.fort.android.sdk.base.callbacks;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.lannotix.fort.android.sdk.base.callbacks.FortCallBackManager (the LannoTix fort
 * payment SDK: billing, not to be had). The stand-in gateway opens no screen: request answers at
 * once, unpaid (onFailure), unless a test has called setPaidForTest(true).
 */
public class FortCallBackManager {

    public interface Listener {
        void onSuccess(Map<String, Object> responseMap);

        void onFailure(Map<String, Object> responseMap);
    }

    public static class Factory {
        public static FortCallBackManager create() {
            return new FortCallBackManager();
        }
    }

    private static boolean paid = false;

    /** For tests only: makes the following requests answer paid. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public void request(Map<String, Object> requestMap, Listener listener) {
        Map<String, Object> responseMap = new HashMap<>(requestMap);
        if (paid) {
            listener.onSuccess(responseMap);
        } else {
            responseMap.put("response_message", "Not paid");
            listener.onFailure(responseMap);
        }
    }

    /** No gateway screen is ever started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
