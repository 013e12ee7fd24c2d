/*
 * Notifies its implementer through one method that takes no data.
 */
package com.store.businessboomers.store_app_interface.from_egypt.callBack;

public interface Fr_EG_SignIn {
    void getCallBack();
}
