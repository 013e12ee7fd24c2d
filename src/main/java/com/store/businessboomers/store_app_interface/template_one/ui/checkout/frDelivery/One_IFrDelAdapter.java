/*
 * Lets an address adapter start a delete and receive its outcome as an integer error flag.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery;

public interface One_IFrDelAdapter {
 void  callback (int position, int errorFlag,String message);
 void  Delete (String myTokenz , String HeaderUserId, String AddresId);

}
