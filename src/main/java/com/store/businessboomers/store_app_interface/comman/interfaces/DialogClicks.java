/*
 * Callback for dialog buttons; onChose receives one of the three choice constants.
 */
package com.store.businessboomers.store_app_interface.comman.interfaces;

public interface DialogClicks {
    final int okChose = 1;
    final int cancelChose = 2;
    final int third = 3;
    void onChose(int choice);
}
