package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

public interface Online {//定义Online 接口
    /**
     * No data is passed; only the fact of the event is signalled.
     */
    void getCallBack();//提供空返回方法
}
