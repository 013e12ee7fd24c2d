/*
 * Sends a JSON POST through Volley and passes the reply text or the error to a VolleyCallback.
 * Each call builds a StringRequest and overrides its getHeaders and getBody. The headers are JSON
 * headers plus an optional bearer token read from PreferenceHelper, and the body is the UTF-8
 * text. A fixed retry policy is set and the request is queued. Results arrive later through the
 * listener callbacks, not as a return value.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.store.businessboomers.store_app_interface.comman.interfaces.VolleyCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class Json_Controller {

    /**
     * Set on each POSTData2Server call and read later inside getHeaders, when Volley builds the
     * request, so it holds the helper from the latest call.
     */
    private PreferenceHelper preferenceHelper;
    private Response.ErrorListener mErrorListener;

    public void POSTData2Server(Context context, final String url, final String requestBody, final VolleyCallback callback, final boolean Authorization) {

        preferenceHelper = new PreferenceHelper(context);
        // prepare the Request
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // A JSONException thrown by the callback is only printed; onError is not
                        // called for it.
                        callback.onSuccess(response);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            },
                // Handle Errors
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        callback.onError(error);

                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Accept", "application/json; charset=utf-8");
                        params.put("Content-Type", "application/json; charset=utf-8");


                        // The header is added only when the caller asked for it and a token is
                        // stored. A non-null empty token still yields "Bearer " with nothing after
                        // it.
                        if(Authorization) {
                            if(preferenceHelper.getAccess_token()!=null){
                                params.put("Authorization", "Bearer " + preferenceHelper.getAccess_token());
                            }

                        }

                        return params;
                    }
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // A null requestBody sends no body bytes.
                            return requestBody == null ? null : requestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                            return null;
                        }
                    }
                };


        // Each attempt waits up to 10000 ms. retry rethrows the error, so the first failure goes
        // straight to onErrorResponse.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 10000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 10000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        // A new request queue is created for every call.
        Volley.newRequestQueue(context).add(stringRequest);

    }



}
