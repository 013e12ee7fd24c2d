/*
 * Requests the store's locales with a SendLocals value through the shared store client. It reports
 * back through GetCallBack on the main thread.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.store.businessboomers.store_app_interface.comman.services.models.Locales;
import com.store.businessboomers.store_app_interface.comman.services.models.SendLocals;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.GetCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The store's languages: the callback gets (true, HTTP code, Locales) on a reply, or
 * (false, 0, null) when the call fails.
 */
public class SettingsLocals extends AndroidViewModel {
    public SettingsLocals(@NonNull Application application) {
        super(application);
    }

    /**
     * Nothing is returned, and exactly one callback call ends each request.
     */
    public void getlocals(SendLocals sendLocals, GetCallBack callBack) {
        DataServiceGenerator.createService(ApiInterface.class).locales(sendLocals).enqueue(new Callback<Locales>() {
            @Override
            public void onResponse(Call<Locales> call, Response<Locales> response) {
                // A non-2xx code or an empty body gives false with the HTTP code and a null
                // Locales.
                callBack.getCallBack(response.isSuccessful() && response.body() != null, response.code(), response.body());
            }

            @Override
            public void onFailure(Call<Locales> call, Throwable t) {
                // A code of 0 means no usable HTTP reply arrived, for instance after a network or
                // conversion failure.
                callBack.getCallBack(false, 0, null);
            }
        });
    }
}
