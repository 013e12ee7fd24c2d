/*
 * Posts a Registration through the shared store client and reports the result through GetCallBack
 * exactly once per request. The callback runs on the main thread, through the executor set in
 * DataServiceGenerator.builder.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.store.businessboomers.store_app_interface.comman.services.models.Registration;
import com.store.businessboomers.store_app_interface.comman.services.models.RegistrationResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.GetCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Register: the callback gets (true, HTTP code, RegistrationResponse) on success, (false, HTTP
 * code, null) when the server refuses (400, 401, 409), or (false, 0, null) when the call fails.
 */
public class AcRegisterViewModel extends AndroidViewModel {
    public AcRegisterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns at once; the outcome reaches the caller only through callBack.
     */
    public void getRegisterResponse(Registration registration, GetCallBack callBack) {
        DataServiceGenerator.createService(ApiInterface.class).register(registration).enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // Success needs both a 2xx code and a parsed body. A 2xx reply with an empty body
                // yields false with that code, and an error reply's body is never passed on.
                callBack.getCallBack(response.isSuccessful() && response.body() != null, response.code(), response.body());
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                // A code of 0 marks a call that got no usable HTTP reply, such as a network error
                // or a body Retrofit failed to convert.
                callBack.getCallBack(false, 0, null);
            }
        });
    }
}
