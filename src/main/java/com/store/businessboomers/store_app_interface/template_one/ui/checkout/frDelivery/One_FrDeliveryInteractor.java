/*
 * Fetches and deletes a user's saved delivery addresses through a Retrofit API. Each request runs
 * on the RxJava io scheduler and delivers its result on the Android main thread. An instance is
 * built either for a presenter, which receives the address list, messages and completion, or for
 * an address adapter, which receives delete outcomes as flagged callbacks.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressDeleteResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_UserAddressAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class One_FrDeliveryInteractor implements One_IFrDeliveryInteractor {

    /**
     * Set only by the package-private constructor, and getUserAddress reports through it, so that
     * method needs an instance built this way.
     */
    private One_IFrDeliveryPresenter presenter;
    /**
     * Set only by the public constructor, and Delete reports through it, so deletes need an
     * instance built from an address adapter.
     */
    private One_IFrDelAdapter adapter;

    private Retrofit retrofit;
    private ApiInterface apiInterface;

    One_FrDeliveryInteractor(One_FrDeliveryPresenter presenter) {
        this.presenter=presenter;
        this.retrofit = DataServiceGenerator.getClient();
        this.apiInterface = retrofit.create(ApiInterface.class);

    }
    public One_FrDeliveryInteractor(One_UserAddressAdapter adapter) {
        this.adapter=adapter;
        this.retrofit = DataServiceGenerator.getClient();
        this.apiInterface = retrofit.create(ApiInterface.class);


    }

    /**
     * Sends a JSON content type, the token and the user id to the API; the response status string
     * decides whether the presenter gets the address data or a message.
     */
    @Override
    public void getUserAddress(String myToken,String headerUserId) {
        apiInterface.AddressGet("application/json",myToken,headerUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAddressGetResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                    @Override
                    public void onNext(@NonNull UserAddressGetResponse response) {
                        if(response.getStatus().equals("failure")){
                            presenter.showMessage("null");
                        }else {
                            presenter.GetAddressMethod(response);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure anywhere in the request stream lands here instead of onNext;
                        // RxJava then skips onComplete, so the presenter sees only the throwable's
                        // text.
                        presenter.showMessage(String.valueOf(e));
                    }
                    @Override
                    public void onComplete() {
                        presenter.onComplete();
                    }
                });
    }

    /**
     * The adapter's callback always gets position 0, with errorFlag 1 for a failure status or a
     * stream error and 0 otherwise, plus the server's response text when one arrives.
     */
    @Override
    public void Delete(String myToken,String HeaderUserId,String AddresId) {
        apiInterface.AddressDelete("application/json", myToken, HeaderUserId, AddresId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAddressDeleteResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UserAddressDeleteResponse response) {
                        if (response.getStatus().equals("failure")) {
                            adapter.callback(0,1,response.getResponse());
                        } else {
                            adapter.callback(0,0,response.getResponse());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        adapter.callback(0,1,"error has occurred");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
