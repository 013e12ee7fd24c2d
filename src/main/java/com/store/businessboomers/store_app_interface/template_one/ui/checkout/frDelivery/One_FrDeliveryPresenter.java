/*
 * Relays the delivery screen's address request to an interactor and passes each result back to the
 * view, which it holds through the presenter interface.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;

public class One_FrDeliveryPresenter implements One_IFrDeliveryPresenter {
    private One_IFrDeliveryPresenter Ipresenter;
    /**
     * Built with this presenter, so interactor results come back through the methods below and go
     * on to the view.
     */
    private One_IFrDeliveryInteractor interactor = new One_FrDeliveryInteractor(this);

    One_FrDeliveryPresenter(One_FrDeliverToView view) {
        this.Ipresenter=view;
    }
    @Override
    public void getUserAddress(String myToken,String headerUserId) {
        interactor.getUserAddress(myToken,headerUserId);
    }

    @Override
    public void GetAddressMethod(UserAddressGetResponse getUserAddressResponse) {
        Ipresenter.GetAddressMethod(getUserAddressResponse);
    }

    @Override
    public void showMessage(String message) {
        Ipresenter.showMessage(message);
    }

    @Override
    public void onComplete() {
        Ipresenter.onComplete();
    }

    @Override
    public void Update(int errorFlag) {

    }
}
