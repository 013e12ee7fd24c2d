/*
 * Builds Authentication_ViewModel instances for ViewModelProvider, giving each one a newly created
 * ApiInterface and the Application passed to this factory.
 */
package com.store.businessboomers.store_app_interface.comman.components.authentication;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;

public class Authentication_ViewModel_Factory implements ViewModelProvider.Factory {
    private Application application;

    public Authentication_ViewModel_Factory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches the exact class only, so a subclass or any other ViewModel falls through to the
        // exception.
        if (modelClass == Authentication_ViewModel.class) {
            return (T) new Authentication_ViewModel(getApiService(),
                    application);
        }
        throw new IllegalArgumentException("Invalid view model class type");
    }

    private ApiInterface getApiService() {
        // Each call asks the client for a new ApiInterface implementation, so each created
        // ViewModel gets its own.
        return DataServiceGenerator.getClient().create(ApiInterface.class);
    }
}
