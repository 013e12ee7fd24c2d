/*
 * Single callback method that reports an outcome through one boolean flag.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

public interface MethodCallBack {//定义MethodCallBack接口
    void getCallBack(boolean flag);// 返回操作是否成功
}
