/*
 * Declares a callback taking a numeric source plus two messages.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery;

public interface Fr_EG_IFrConfirmAdapter {
    void callback(int from, String message_after, String message);
}
