/*
 * Declares one argument-free void callback method, getCallBack, with no result.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

/**
 * 登录回调接口
 */
public interface Login {//定义Login接口
     void getCallBack();//定义空返回类型的返回方法
}
