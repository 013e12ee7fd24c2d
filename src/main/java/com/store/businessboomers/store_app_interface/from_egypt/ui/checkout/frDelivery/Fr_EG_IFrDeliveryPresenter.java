/*
 * Receives address data, messages and completion; implemented by both the delivery presenter and
 * the view it forwards to.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;

public interface Fr_EG_IFrDeliveryPresenter {
    void getUserAddress(String authtoken, String id);
    void GetAddressMethod(UserAddressGetResponse data);
    void showMessage(String data);
    void onComplete();
    void Update(int data );

}
