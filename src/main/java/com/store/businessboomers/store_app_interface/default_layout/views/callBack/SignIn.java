/*
 * Declares one argument-free void callback method, getCallBack, with no result.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

public interface SignIn {// 定义SignIn 接口，返回类型为空的回调方法
    void getCallBack();
}
