/*
 * An Application-scoped view model whose getuser entry takes a channel and a GetCallBack and
 * builds an ApiInterface through DataServiceGenerator.createService, the same factory the
 * address-add view model uses.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.GetCallBack;

public class UserAddressGetVM extends AndroidViewModel {
    public UserAddressGetVM(@NonNull  Application application) {
        super(application);
    }

    public  void getuser(String channel, GetCallBack callBack){
        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);
    }

}
