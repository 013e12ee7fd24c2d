/*
 * Callback reporting only whether an operation succeeded, as one boolean.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_MethodCallBack {
    void getCallBack(boolean success);
}
