/*
 * Callback for Volley requests: onSuccess gets the response text, onError the VolleyError.
 */
package com.store.businessboomers.store_app_interface.comman.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONException;

public interface VolleyCallback {
    void onSuccess(String result) throws JSONException;
    void onError(VolleyError result);
}
