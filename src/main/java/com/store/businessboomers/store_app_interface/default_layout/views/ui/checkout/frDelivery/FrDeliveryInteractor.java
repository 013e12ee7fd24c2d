/*
 * Fetches and deletes a user's saved addresses through the Retrofit ApiInterface, running each
 * request on the RxJava io scheduler and handling the result on the Android main thread. Each
 * constructor sets only one listener. The presenter constructor feeds getUserAddress results to
 * the presenter, and the IFrDelAdapter constructor feeds Delete results to the adapter's callback.
 * So getUserAddress relies on the presenter-built instance and Delete on the adapter-built one.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressDeleteResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.UserAddressAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class FrDeliveryInteractor implements IFrDeliveryInteractor {
    /**
     * Receives delete outcomes; set only by the public constructor, otherwise null.
     */
    private IFrDelAdapter adapter;
    private ApiInterface apiInterface;
    private Retrofit retrofit;
    /**
     * Receives address-list outcomes; set only by the package-private constructor, otherwise null.
     */
    private IFrDeliveryPresenter presenter;

    /**
     * Builds its own Retrofit client and API proxy; presenter stays null here.
     */
    public FrDeliveryInteractor(IFrDelAdapter input) {
        adapter=input;
        retrofit = DataServiceGenerator.getClient();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * Used by FrDeliveryPresenter passing itself; adapter stays null here.
     */
    FrDeliveryInteractor( FrDeliveryPresenter presenter) {
        this.presenter = presenter;
        retrofit= DataServiceGenerator.getClient();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    @Override
    public void getUserAddress(String Autf,String Uid) {
        // Sends a JSON content type plus the Autf and Uid values; the request only runs once
        // subscribed below.
        Observable<UserAddressGetResponse> responseObservable = apiInterface.AddressGet("application/json",Autf,Uid);
        // subscribeOn moves the network call off the main thread, and observeOn brings callbacks
        // back to it so the presenter can update views.
        responseObservable.subscribeOn(Schedulers.io()). observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<UserAddressGetResponse>() {
            // The Disposable is not kept, so the request runs until it completes or errors.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserAddressGetResponse value) {
                // A status of exactly "failure" shows the literal text "null"; any other status
                // passes the whole response on.
                if(value.getStatus().equals("failure")){
                    presenter.showMessage("null");
                }else {
                    presenter.GetAddressMethod(value);
                }
            }
            @Override
            public void onError(Throwable e) {
                // Passes the throwable's string form, its class name plus message, as the message.
                presenter.showMessage(String.valueOf(e));
            }
            @Override
            public void onComplete() {
                // RxJava calls onComplete only after a normal end, never after onError, so
                // completion is not signalled on errors.
                presenter.onComplete();
            }
        }
        );
    }

    @Override
    public void Delete(String Autf,String Uid,String AID) {
        // Same headers as the fetch, plus AID naming the address to delete.
        Observable<UserAddressDeleteResponse> registerResponseObservable = apiInterface.AddressDelete("application/json", Autf,Uid,AID);
        registerResponseObservable.subscribeOn(Schedulers.io()). observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAddressDeleteResponse>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onNext(UserAddressDeleteResponse value) {
                                   // Callback codes: first argument is 0 in every branch, second
                                   // is 1 for failure and 0 otherwise, with the server's response
                                   // text as message.
                                   if(value.getStatus().equals("failure")){
                                       adapter.callback(0,1,value.getResponse());
                                   }else{
                                       adapter.callback(0,0,value.getResponse());
                                   }
                               }
                               @Override
                               public void onError(Throwable e) {
                                   // Network or parsing errors use the same failure code 1 with
                                   // fixed text, so only the message tells them apart from a
                                   // server-reported failure.
                                   adapter.callback(0,1,"error has occurred");
                               }

                               // Nothing to do; the outcome was already reported in onNext.
                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }
}
