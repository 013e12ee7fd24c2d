/*
 * Address API operations: fetch a user's addresses, or delete one by id.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery;

public interface IFrDeliveryInteractor {
    void getUserAddress(String Autf, String Uid);
    void Delete(String Autf, String Uid, String AID);
}
