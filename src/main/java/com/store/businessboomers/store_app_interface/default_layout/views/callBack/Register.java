package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

/**
 * 注册回调接口。
 */
public interface Register {// 定义Register 接口
    /**
     * No data is passed; only completion of registration is signalled.
     */
    void getCallBack();// 空返回类型的回调方法
}
