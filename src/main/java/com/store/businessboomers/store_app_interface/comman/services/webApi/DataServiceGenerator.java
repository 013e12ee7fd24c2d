package com.store.businessboomers.store_app_interface.comman.services.webApi;

import android.os.Handler;
import android.os.Looper;

import com.store.businessboomers.store_app_interface.BuildConfig;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services: the store's API at MyApplication.Base_Url (one client, dropped by setting
 * retrofit to null when the store changes), the store register at BuildConfig.LOGIN_BUILD, and
 * the Accept payment gateway.
 */
public class DataServiceGenerator {
    private static final String ACCEPT_URL = "https://accept.example/api/";

    /**
     * Public and mutable. Setting it to null makes the next getClient() build a new Retrofit from
     * the current Base_Url.
     */
    public static Retrofit retrofit;

    /** Callbacks run on the main thread, where the screens handle their views. */
    static Retrofit.Builder builder(String baseUrl) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Gson is the only converter, so bodies and replies are JSON mapped by field name.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /** The store's URLs are made when the app comes to the foreground; a call before that makes them. */
    static String storeUrl() {
        // An empty Base_Url means the URLs are not made yet. CredentialsUpdate fills it from the
        // stored preferences before it is returned.
        if (MyApplication.Base_Url.isEmpty()) {
            MyApplication.CredentialsUpdate(new PreferenceHelper(MyApplication.getInstance()));
        }
        return MyApplication.Base_Url;
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = builder(storeUrl()).build();
        }
        return retrofit;
    }

    /**
     * Uses the cached client, which adds no headers of its own, unlike ApiClient.create().
     */
    public static <S> S createService(Class<S> serviceClass) {
        return getClient().create(serviceClass);
    }

    public static <S> S logService(Class<S> serviceClass) {
        // Builds a new Retrofit on every call. Nothing is cached for the register or the gateway.
        return builder(BuildConfig.LOGIN_BUILD).build().create(serviceClass);
    }

    public static <S> S AcceptPayment(Class<S> serviceClass) {
        return builder(ACCEPT_URL).build().create(serviceClass);
    }
}
