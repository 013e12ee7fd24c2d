/*
 * Sends a new user address to the web API and reports the outcome through a GetCallBack instead of
 * LiveData. addAddress builds the service with DataServiceGenerator and queues the AddressAdd
 * request. It then calls the callback once with a success flag, a code, and either the reply body
 * or the thrown error.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddBody;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.GetCallBack;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAddressAddVM extends AndroidViewModel {
    public UserAddressAddVM(@NonNull  Application application) {
        super(application);
    }

    public  void addAddress(String userId, String channel, UserAddressAddBody addressBody, GetCallBack callBack){
        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);
        // userId is prefixed with "Bearer ", so "abc" is passed as "Bearer abc", alongside an
        // application/json content type argument.
        apiInterface.AddressAdd("application/json","Bearer "+userId,addressBody,channel).enqueue(new Callback<UserAddressAddResponse>() {
            @Override
            public void onResponse(@NotNull Call<UserAddressAddResponse> call, @NotNull Response<UserAddressAddResponse> response) {

                // isSuccessful covers codes 200 to 299; for other codes Retrofit leaves the body
                // null, so callers should rely on the code.
                if (response.isSuccessful()){
                    callBack.getCallBack(true,response.code(),response.body());
                }else {
                    callBack.getCallBack(false,response.code(),response.body());
                }
            }

            @Override
            public void onFailure(@NotNull Call<UserAddressAddResponse> call, @NotNull Throwable t) {
                // A failure here has no HTTP code, so 1 is passed as the code and the Throwable
                // takes the place of the body; callers must check its type before casting.
                callBack.getCallBack(false,1,t);
            }
        });
    }
}
