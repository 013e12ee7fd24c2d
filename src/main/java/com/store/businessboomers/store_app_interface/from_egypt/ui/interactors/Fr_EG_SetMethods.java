/*
 * Wraps the profile request of ApiInterface. GetUserInfo runs the call on the io scheduler,
 * delivers it on the main thread, and relays each event to the Fr_EG_IgetMethodResponse given to
 * the constructor.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.interactors;

import com.store.businessboomers.store_app_interface.comman.services.models.GetProfileResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_IgetMethodResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the customer's profile and hands the result to the screen that created it.
 */
public class Fr_EG_SetMethods {
    private ApiInterface apiInterface;
    /**
     * Receives every outcome of every request made through this instance.
     */
    private Fr_EG_IgetMethodResponse response;

    public Fr_EG_SetMethods(Fr_EG_IgetMethodResponse response) {
        this.response = response;
        // Each instance builds its own service from the shared client.
        apiInterface = DataServiceGenerator.getClient().create(ApiInterface.class);
    }

    public void GetUserInfo(String authorization, String jwt, String id) {
        apiInterface.getcustomersinfo(authorization, jwt, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetProfileResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetProfileResponse value) {
                        // Handed on as a plain Object, so the listener must cast it back to
                        // GetProfileResponse.
                        response.GetMethodResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches the listener as text from String.valueOf, which is the
                        // throwable's toString (class name and message). onComplete does not
                        // follow an error.
                        response.showMessage(String.valueOf(e));
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after a successful onNext, never after onError.
                        response.onComplete();
                    }
                });
    }
}
