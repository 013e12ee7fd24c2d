/*
 * Callback for reporting a result at a position, with the error flag given as text.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery;

public interface One_IFrConfirmAdapter {
 void  callback (int position, String errorFlag, String message);
}
