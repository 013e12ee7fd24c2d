/*
 * Three-method listener that receives an arbitrary Object, a message string, or a completion
 * signal.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

/**
 * 回调函数，处理返回信息
 */
public interface IgetMethodResponse {// 定义IgetMethodResponse接口
    void GetMethodResponse(Object object);// 返回Object的方法

    void showMessage(String message);// 展示返回的信息

    void onComplete();// 完成时回调
}
