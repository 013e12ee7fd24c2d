/*
 * Callback exposing a single no-argument method, with nothing passed back.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_Online {
    void getCallBack();
}
