/*
 * Fetches product data for a details screen and exposes each reply as LiveData. getSingleItem
 * loads one product by channel and product code. getListOfProduct sends the same filtered list
 * request as the category list view model. Both build a client with ApiClient.create, queue the
 * call and return an empty MutableLiveData that the callback later fills with the body or null. No
 * state is kept between calls.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrProductDetailsViewModel extends AndroidViewModel {
    public FrProductDetailsViewModel(@NonNull @org.jetbrains.annotations.NotNull Application application) {
        super(application);
    }

    public LiveData<SingleProduct> getSingleItem(String channel, String productCode) {

        // Returned before the request finishes, so observers get a value only once the callback
        // below sets it.
        final MutableLiveData<SingleProduct> data = new MutableLiveData<>();
        ApiClient.create().getSingleProduct(channel, productCode).enqueue(new Callback<SingleProduct>() {
            @Override
            public void onResponse(@NotNull Call<SingleProduct> call, @NotNull Response<SingleProduct> response) {
                // A non-2xx reply yields a null body, so a null value means either an HTTP error
                // or a failed request, and callers must treat it as no product.
                data.setValue(response.body());

            }

            @Override
            public void onFailure(@NotNull Call<SingleProduct> call, @NotNull Throwable t) {
                data.setValue(null);
            }
        });

        return data;
    }

    public LiveData<FilterModelResponse> getListOfProduct(String token, String channel, SendAdvancedFilterModel bodyModel, String locale) {

        final MutableLiveData<FilterModelResponse> data = new MutableLiveData<>();

        ApiClient.create()
                .getFilterModelResponse(token, channel, bodyModel, locale)
                .enqueue(new Callback<FilterModelResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<FilterModelResponse> call, @NotNull Response<FilterModelResponse> response) {
                        // Same null rule as getSingleItem: HTTP errors and network failures both
                        // reach observers as null.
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
