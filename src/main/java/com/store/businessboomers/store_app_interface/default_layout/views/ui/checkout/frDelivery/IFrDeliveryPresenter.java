/*
 * Implemented by presenter and view alike: getUserAddress starts a fetch, while GetAddressMethod,
 * showMessage and onComplete carry results back.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;

public interface IFrDeliveryPresenter {
    void getUserAddress(String Autf,String Uid);
    void GetAddressMethod(UserAddressGetResponse response);
    void Update(int result);
    void showMessage(String message);
    void onComplete();
}
