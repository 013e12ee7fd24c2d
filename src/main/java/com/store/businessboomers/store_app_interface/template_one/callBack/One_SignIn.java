/*
 * Callback with a single no-argument method that returns nothing to the caller.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_SignIn {
    void getCallBack();
}
