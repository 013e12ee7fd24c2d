/*
 * Loads customer orders for a channel and locale and exposes each reply as LiveData.
 * getCustomerorders fetches one order list. getCustomerordersV2 fetches one page of the V2 order
 * model for a given customer code. Both go through ApiClient.createWithoutChannel, queue the call
 * and return a new MutableLiveData that later holds the response body, or null on failure or an
 * HTTP error.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrders;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderViewModel extends AndroidViewModel {

    public MyOrderViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    public LiveData<CustomerOrders> getCustomerorders(String channel, String locale) {

        final MutableLiveData<CustomerOrders> data = new MutableLiveData<>();
        // The client comes from createWithoutChannel, yet the channel is still passed into the
        // request itself.
        ApiClient.createWithoutChannel().getCustomerorders(channel, locale).enqueue(new Callback<CustomerOrders>() {
            @Override
            public void onResponse(@NotNull Call<CustomerOrders> call, @NotNull Response<CustomerOrders> response) {
                data.setValue(response.body());

            }

            @Override
            public void onFailure(@NotNull Call<CustomerOrders> call, @NotNull Throwable t) {
                data.setValue(null);
            }
        });

        return data;
    }


    public LiveData<CustomerOrdersV2> getCustomerordersV2(String channel, String locale, int page, String customer_code) {

        final MutableLiveData<CustomerOrdersV2> data = new MutableLiveData<>();
        // The page number is sent as text, so page 2 goes out as "2". Each page requested gets its
        // own LiveData, and nothing here merges pages.
        ApiClient.createWithoutChannel().getCustomerordersV2(channel, locale, String.valueOf(page), customer_code).enqueue(new Callback<CustomerOrdersV2>() {
            @Override
            public void onResponse(@NotNull Call<CustomerOrdersV2> call, @NotNull Response<CustomerOrdersV2> response) {
                // Null here stands for any non-2xx reply as well as for the onFailure case below.
                data.setValue(response.body());

            }

            @Override
            public void onFailure(@NotNull Call<CustomerOrdersV2> call, @NotNull Throwable t) {
                data.setValue(null);
            }
        });


        return data;
    }
}
