/*
 * Implemented by both the presenter and the view it forwards to, so address results, messages and
 * completion pass through the same methods at each layer.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery;

import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;

public interface One_IFrDeliveryPresenter {
   void showMessage(String error);
   void onComplete();
   void  GetAddressMethod (UserAddressGetResponse getUserAddressResponse);
   void Update(int errorFlag);
   void getUserAddress(String myTokenz, String headUserId);
}
