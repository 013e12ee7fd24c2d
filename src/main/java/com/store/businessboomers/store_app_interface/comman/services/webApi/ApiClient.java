package com.store.businessboomers.store_app_interface.comman.services.webApi;

import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The store's API with the headers the app sends: create() adds the access token and the channel
 * (currency) from the preferences, createWithoutChannel() the access token only, and
 * createWithoutHeader() nothing, for the calls that log in.
 */
public class ApiClient {

    public static ApiInterface create() {
        return withHeaders(true);
    }

    public static ApiInterface createWithoutChannel() {
        return withHeaders(false);
    }

    public static ApiInterface createWithoutHeader() {
        return DataServiceGenerator.builder(DataServiceGenerator.storeUrl()).build().create(ApiInterface.class);
    }

    private static ApiInterface withHeaders(boolean channel) {
        // One PreferenceHelper per service. The interceptor reads from it on every request, not
        // once here.
        PreferenceHelper preferences = new PreferenceHelper(MyApplication.getInstance());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // The token is read per request, so one saved after the service was built is still
            // sent.
            String token = preferences.getAccess_token();
            // A header the method already set, such as an explicit Authorization argument, is kept
            // as it is.
            if (token != null && chain.request().header("Authorization") == null) {
                request.header("Authorization", "Bearer " + token);
            }
            String currency = preferences.getchannelCurrency();
            // When no currency is saved, no channel header is sent at all, rather than an empty
            // value.
            if (channel && currency != null) {
                request.header("channel", currency);
            }
            return chain.proceed(request.build());
        }).build();
        return DataServiceGenerator.builder(DataServiceGenerator.storeUrl()).client(client).build().create(ApiInterface.class);
    }
}
