/*
 * Declares one no-argument callback, getCallBack, that returns nothing.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

/**
        * 提供地址回调接口
         */
public interface Addressing {
    void getCallBack();// 地址回调方法
}
