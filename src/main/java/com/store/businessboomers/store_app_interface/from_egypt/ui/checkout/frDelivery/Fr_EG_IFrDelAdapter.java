/*
 * Lets the address adapter start a delete and receive its result codes.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery;

public interface Fr_EG_IFrDelAdapter {
    void Delete(String application_json,String authtoken,String delete);
    void callback(int from, int isError, String message);
}
