package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

/**
 * 回调函数。
 */
public interface GetCallBack {
    //提供getCallBack函数，返回结果标志、类型和数据
    void getCallBack(boolean flag,int branch_type,Object object);
}
