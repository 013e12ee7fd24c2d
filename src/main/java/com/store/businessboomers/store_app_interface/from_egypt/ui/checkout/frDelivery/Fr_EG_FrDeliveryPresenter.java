/*
 * Passes address-load requests from the delivery view to the interactor and relays the
 * interactor's results back to the view unchanged.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;

public class Fr_EG_FrDeliveryPresenter implements Fr_EG_IFrDeliveryPresenter {
    /**
     * Built during field initialisation with this presenter as listener, before the constructor
     * sets Ipresenter; results arrive later through callbacks.
     */
    private Fr_EG_IFrDeliveryInteractor interactor= new Fr_EG_FrDeliveryInteractor(Fr_EG_FrDeliveryPresenter.this);
    /**
     * Holds the view, which must be assignable to the presenter interface because every result is
     * forwarded through it.
     */
    private Fr_EG_IFrDeliveryPresenter Ipresenter;


    Fr_EG_FrDeliveryPresenter(Fr_EG_FrDeliverToView view) {
        this.Ipresenter=view;
    }
    @Override
    public void getUserAddress(String authtoken, String id) {
        interactor.getUserAddress(authtoken,id);
    }

    @Override
    public void GetAddressMethod(UserAddressGetResponse data) {
        Ipresenter.GetAddressMethod(data);
    }

    @Override
    public void showMessage(String data) {
        Ipresenter.showMessage(data);
    }

    @Override
    public void onComplete() {
        Ipresenter.onComplete();
    }

    /**
     * Left empty; nothing here reacts to Update.
     */
    @Override
    public void Update(int data) {

    }
}
