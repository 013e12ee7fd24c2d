package com.store.businessboomers.store_app_interface.default_layout.views.ui.interactors;

import com.store.businessboomers.store_app_interface.comman.services.models.GetProfileResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateUserProfile;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.IgetMethodResponse;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.IsetMethods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the profile request off the main thread and hands the result, the error text or the
 * completion to the screen on the main thread.
 */
public class SetMethods implements IsetMethods {
    /**
     * Every outcome of the request goes to this receiver. It is held for the life of this object.
     */
    private IgetMethodResponse response;

    public SetMethods(IgetMethodResponse response) {
        this.response = response;
    }

    /**
     * No request takes an UpdateUserProfile; the edit screen sends its update itself.
     */
    @Override
    public void UpdateUser(UpdateUserProfile updateUserProfile, String token1, String token2, String token3) {
    }

    /**
     * token1 is the access token, token2 the customer's jwt and token3 the customer, all passed
     * through unchanged.
     */
    @Override
    public void GetUserInfo(String token1, String token2, String token3) {
        // The request runs on the io scheduler. Callbacks return on the main thread, so the
        // receiver may touch views.
        DataServiceGenerator.createService(ApiInterface.class).getcustomersinfo(token1, token2, token3)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetProfileResponse>() {
                    // The Disposable is not kept, so nothing here cancels the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetProfileResponse value) {
                        // Called once for each item the request emits.
                        response.GetMethodResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's text reaches the screen. After an error, onComplete
                        // is not called.
                        response.showMessage(String.valueOf(e));
                    }

                    @Override
                    public void onComplete() {
                        response.onComplete();
                    }
                });
    }
}
