/*
 * Sits between the view and FrDeliveryInteractor. Address requests go down to an interactor
 * created with this presenter, and the fetched response, messages and completion come back up to
 * the view, which implements the same interface. Update has no effect.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;

public class FrDeliveryPresenter implements IFrDeliveryPresenter {
    /**
     * The view, held through IFrDeliveryPresenter.
     */
    private IFrDeliveryPresenter Ipresenter;
    private IFrDeliveryInteractor interactor;
    FrDeliveryPresenter( FrDeliverToView addressView) {
        this.Ipresenter  = addressView;
        // Passing this selects the interactor's presenter constructor, so results return here.
        interactor = new FrDeliveryInteractor(this);
    }

    @Override
    public void getUserAddress(String Autf,String Uid) {
        interactor.getUserAddress(Autf,Uid);
    }

    @Override
    public void GetAddressMethod(UserAddressGetResponse response) {
        Ipresenter.GetAddressMethod(response);
    }
    @Override
    public void Update(int result) {

    }

    @Override
    public void showMessage(String message) {
        Ipresenter.showMessage(message);
    }

    @Override
    public void onComplete() {
        Ipresenter.onComplete();
    }

}
