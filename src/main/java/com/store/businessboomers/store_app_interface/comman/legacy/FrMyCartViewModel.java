/*
 * An AndroidViewModel holding only the Application passed in; it adds no state or methods.
 */
package com.store.businessboomers.store_app_interface.comman.legacy;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class FrMyCartViewModel extends AndroidViewModel {

    public FrMyCartViewModel(Application application) {
        super(application);
    }
}
