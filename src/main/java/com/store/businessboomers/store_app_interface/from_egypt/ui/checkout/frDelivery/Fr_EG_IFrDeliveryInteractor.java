/*
 * Address load and delete requests implemented by the network interactor.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery;

public interface Fr_EG_IFrDeliveryInteractor {
    void getUserAddress(String authtoken, String id);
    void Delete(String application_json, String authtoken, String delete);
}
