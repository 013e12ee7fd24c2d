/*
 * create throws IllegalArgumentException for every requested class, so any ViewModel lookup
 * through this factory fails with the class name in the message.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MyFactory extends ViewModelProvider.NewInstanceFactory {
    private final MyApplication application;
    public MyFactory(MyApplication application) {
        this.application = application;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());

    }
}
