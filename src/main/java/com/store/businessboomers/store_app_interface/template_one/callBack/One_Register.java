/*
 * Callback interface with one parameterless method and no returned data.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_Register {
    void getCallBack();
}
