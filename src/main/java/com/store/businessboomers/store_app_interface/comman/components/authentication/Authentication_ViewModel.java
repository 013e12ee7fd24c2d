/*
 * Loads customer info from the web API off the main thread and hands the outcome to observers.
 * GetVM_Category subscribes on the io scheduler and observes on the main thread. A success goes
 * into liveData and an error into throwableMutableLiveData. The subscription is kept in a
 * CompositeDisposable that onCleared clears.
 */
package com.store.businessboomers.store_app_interface.comman.components.authentication;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class Authentication_ViewModel extends ViewModel {
    /**
     * Typed as Object, so observers must cast the response themselves.
     */
    public MutableLiveData<Object> liveData = new MutableLiveData<>();
    public MutableLiveData<Throwable> throwableMutableLiveData = new MutableLiveData<>();
    private CompositeDisposable mCompositeDisposable;
    private ApiInterface serverGateway;
    private Application context;

    /**
     * Package-private, so instances come from the factory in this package.
     */
    Authentication_ViewModel(ApiInterface serverGateway, Application context) {
        mCompositeDisposable = new CompositeDisposable();
        this.serverGateway = serverGateway;
        this.context = context;
    }

    void GetVM_Category() {
        // Each call adds another subscription, and onCleared releases all of them together.
        mCompositeDisposable.add(serverGateway.getcustomersinfo("", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> postDataResponse(response),
                        error -> postError(error)));
    }

    private void postDataResponse(Object dashboardResponse) {
        // postValue hands the value to the main thread; if several values arrive before it runs,
        // observers see only the latest.
        liveData.postValue(dashboardResponse);
    }

    private void postError(Throwable error) {
        throwableMutableLiveData.postValue(error);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes any request still in flight, so neither post method runs after the
        // ViewModel is gone.
        mCompositeDisposable.clear();
    }
}
