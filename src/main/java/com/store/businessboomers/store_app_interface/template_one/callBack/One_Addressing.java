/*
 * Callback with a single no-argument method; it carries no result or data.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_Addressing {
    void getCallBack();
}
