/*
 * Sends a password-reset request for an e-mail through the shared store client from
 * DataServiceGenerator.getClient(). The outcome is reported through a LiveData created for that
 * one call.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot password: the live data gets the HTTP code of the reset request (200 sent, 404 unknown
 * e-mail), or null when the call fails.
 */
public class AcLoginViewModel extends AndroidViewModel {
    public AcLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call returns a new LiveData, so an observer of an earlier call never sees a later
     * result; observe the object this call returns.
     */
    public LiveData<ResetResponse> resetPassword(String email) {
        MutableLiveData<ResetResponse> result = new MutableLiveData<>();
        // Callbacks arrive on the main thread through the callback executor set in
        // DataServiceGenerator.builder, which is why setValue is usable here.
        DataServiceGenerator.createService(ApiInterface.class).resetPassword(email).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Every HTTP reply lands here, error codes included, because the body is Void and
                // only the code is kept.
                result.setValue(new ResetResponse(response.code()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Immutable holder of one HTTP status code.
     */
    public static class ResetResponse {
        private final int code;

        ResetResponse(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
