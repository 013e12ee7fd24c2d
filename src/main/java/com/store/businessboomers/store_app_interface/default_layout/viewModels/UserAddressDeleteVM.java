/*
 * An Application-scoped view model whose delete entry accepts a user id, a channel, an address id
 * and a GetCallBack.
 */
package com.store.businessboomers.store_app_interface.default_layout.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.store.businessboomers.store_app_interface.default_layout.views.callBack.GetCallBack;

public class UserAddressDeleteVM extends AndroidViewModel {
    public UserAddressDeleteVM(@NonNull Application application) {
        super(application);
    }

    public void delete(String userId, String channel, String id_address, GetCallBack callBack){
    }

}
