/*
 * Data operations for the delivery screen: load a user's addresses, or delete one by id.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery;

public interface One_IFrDeliveryInteractor {
 void getUserAddress(String myTokenz, String headUserId);
 void  Delete (String myTokenz , String HeaderUserId, String AddresId);
}
