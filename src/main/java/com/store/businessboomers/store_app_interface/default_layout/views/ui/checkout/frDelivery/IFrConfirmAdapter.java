/*
 * Callback taking an integer result, a string payload and a message.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery;

public interface IFrConfirmAdapter {
    void callback(int result, String data, String message);
}
