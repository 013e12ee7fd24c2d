/*
 * Wraps two address web calls: loading a user's saved addresses and deleting one. Each call runs
 * on the IO scheduler and delivers its result on the Android main thread. Load results go to a
 * delivery presenter; delete results go to an address adapter as numeric callback codes. Which
 * listener exists depends on the constructor used, so a given instance serves only one of the two
 * calls.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressDeleteResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_UserAddressAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class Fr_EG_FrDeliveryInteractor implements Fr_EG_IFrDeliveryInteractor {
    /**
     * Built from the shared client in both constructors, so every instance can issue either
     * request.
     */
    private Retrofit retrofit;
    private ApiInterface apiInterface;
    /**
     * Only one of presenter and adapter is set, depending on the constructor; getUserAddress
     * reports to presenter and Delete to adapter.
     */
    private Fr_EG_IFrDeliveryPresenter presenter;
    private Fr_EG_IFrDelAdapter adapter;


    /**
     * Used by the presenter for address loading; adapter stays null here.
     */
    Fr_EG_FrDeliveryInteractor(Fr_EG_FrDeliveryPresenter presenter) {
        this.presenter = presenter;
        retrofit = DataServiceGenerator.getClient();
        apiInterface = retrofit.create(ApiInterface.class);
    }
    /**
     * Used by the address list adapter for deletion; presenter stays null here.
     */
    public Fr_EG_FrDeliveryInteractor(Fr_EG_UserAddressAdapter adapter){
        this.adapter=adapter;
        retrofit = DataServiceGenerator.getClient();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    @Override
    public void getUserAddress(String authtoken, String id) {
        // The request runs on an IO thread and the callbacks run on the main thread, so the
        // presenter can update views directly.
        apiInterface.AddressGet("application/json",authtoken,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAddressGetResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserAddressGetResponse value) {
                        // A "failure" status sends the presenter the literal text "null" instead
                        // of the response data.
                        if (value.getStatus().equals("failure")){
                            presenter.showMessage(String.valueOf("null"));
                        }else {
                            presenter.GetAddressMethod(value);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors reach the presenter as the throwable's
                        // string form; onComplete is not called after an error.
                        presenter.showMessage(String.valueOf(e));
                    }

                    @Override
                    public void onComplete() {
                        // Called after onNext on a normal finish, so the presenter hears
                        // completion after the data or message.
                        presenter.onComplete();
                    }
                });
    }

    @Override
    public void Delete(String application_json, String authtoken, String delete) {
        // The first argument is always "application/json", followed by the caller's three strings
        // in the order given.
        apiInterface.AddressDelete("application/json",application_json,authtoken,delete).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAddressDeleteResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserAddressDeleteResponse value) {

                        // The callback arguments are (from, isError, message): a "failure" status
                        // gives (0, 1, server text) and anything else gives (0, 0, server text).
                        if (value.getStatus().equals("failure")){
                            adapter.callback(0,1,value.getResponse());
                        }else {
                            adapter.callback(0,0,value.getResponse());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error reports isError 1 with a fixed message, so the adapter handles
                        // it like a server failure.
                        adapter.callback(0,1,"error has occurred");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
