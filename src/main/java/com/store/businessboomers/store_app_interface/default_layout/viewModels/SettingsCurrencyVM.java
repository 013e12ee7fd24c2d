/*
 * Fetches the exchange rates with an access token supplied by the caller. It reports back through
 * GetCallBack on the main thread.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.store.businessboomers.store_app_interface.comman.services.models.Exchaneg_Rate_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.GetCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The store's currencies (exchange rates): the callback gets (true, HTTP code,
 * Exchaneg_Rate_Model) on a reply, or (false, 0, null) when the call fails.
 */
public class SettingsCurrencyVM extends AndroidViewModel {
    public SettingsCurrencyVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The token is sent as a bearer header, so "abc" becomes "Bearer abc"; it is taken from the
     * argument, not from the preferences.
     */
    public void getCurrency(String accessToken, GetCallBack callBack) {
        DataServiceGenerator.createService(ApiInterface.class).getExchangeRates("Bearer " + accessToken).enqueue(new Callback<Exchaneg_Rate_Model>() {
            @Override
            public void onResponse(Call<Exchaneg_Rate_Model> call, Response<Exchaneg_Rate_Model> response) {
                // A non-2xx code or an empty body gives false with the HTTP code and a null model,
                // so check the flag before reading the model.
                callBack.getCallBack(response.isSuccessful() && response.body() != null, response.code(), response.body());
            }

            @Override
            public void onFailure(Call<Exchaneg_Rate_Model> call, Throwable t) {
                // A code of 0 marks a call with no usable HTTP reply, such as a network or
                // conversion failure.
                callBack.getCallBack(false, 0, null);
            }
        });
    }
}
