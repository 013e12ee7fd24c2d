/*
 * Asks the web API for a filtered product list and hands the result back through LiveData.
 * getListOfProduct builds an ApiInterface with ApiClient.create and queues the call
 * asynchronously. It then returns a fresh MutableLiveData at once, which the Retrofit callback
 * later sets to the response body, or to null when the request fails.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrListProductOfCategoryViewModel extends AndroidViewModel {
    public FrListProductOfCategoryViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    public LiveData<FilterModelResponse> getListOfProduct(String token, String channel, SendAdvancedFilterModel bodyModel, String locale) {
        // Each call gets a new holder, so each request has its own observers, and it has no value
        // until the callback runs.
        final MutableLiveData<FilterModelResponse> data = new MutableLiveData<>();
        ApiInterface api = ApiClient.create();
        api.getFilterModelResponse(token, channel, bodyModel, locale).enqueue(new Callback<FilterModelResponse>() {
            @Override
            public void onResponse(@NotNull Call<FilterModelResponse> call, @NotNull Response<FilterModelResponse> response) {
                // Retrofit gives a null body for non-2xx replies, so observers see null for HTTP
                // errors as well as for failures. setValue is allowed here because Retrofit runs
                // callbacks on the Android main thread.
                data.setValue(response.body());
            }

            @Override
            public void onFailure(@NotNull Call<FilterModelResponse> call, @NotNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }
}
