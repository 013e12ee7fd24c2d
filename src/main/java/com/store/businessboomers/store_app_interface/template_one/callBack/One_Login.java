/*
 * Callback with one no-argument method and no data passed back.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_Login {
    void getCallBack();
}
