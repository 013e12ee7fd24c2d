/*
 * Receives delete outcomes via callback (0 success, 1 failure) and starts deletions.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery;

public interface IFrDelAdapter {
    void callback(int result, int data, String message);
    void Delete(String Autf, String UID, String AddressId);
}
