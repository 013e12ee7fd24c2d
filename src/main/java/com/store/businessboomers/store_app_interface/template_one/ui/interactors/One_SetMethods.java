/*
 * Fetches a customer's profile through ApiClient and reports the outcome to the
 * One_IgetMethodResponse given at construction. GetUserInfo passes its three strings unchanged to
 * getcustomersinfo. The observer forwards a response to GetMethodResponse, an error's message to
 * showMessage, and the end of the stream to onComplete.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.interactors;

import androidx.annotation.NonNull;

import com.store.businessboomers.store_app_interface.comman.services.models.GetProfileResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_IgetMethodResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the signed-in customer's profile and hands it to the screen: the profile on success, an
 * error message when the server refuses (e.g. an expired token), then onComplete.
 */
public class One_SetMethods {
    private final One_IgetMethodResponse Ipresenter;

    public One_SetMethods(One_IgetMethodResponse Ipresenter) {
        this.Ipresenter = Ipresenter;
    }

    public void GetUserInfo(String authorization, String jwt, String customerId) {
        // subscribeOn runs the request on an IO thread, and observeOn delivers every callback on
        // the main thread, so the receiver may update views.
        ApiClient.create().getcustomersinfo(authorization, jwt, customerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetProfileResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetProfileResponse getProfileResponse) {
                Ipresenter.GetMethodResponse(getProfileResponse);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // By RxJava's contract an error ends the stream, so onComplete does not follow it.
                // getMessage can be null here.
                Ipresenter.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                Ipresenter.onComplete();
            }
        });
    }
}
