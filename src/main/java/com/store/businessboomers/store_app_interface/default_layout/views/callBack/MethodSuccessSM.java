/*
 * Single callback, InterfaceMethod, that carries one boolean outcome flag.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

public interface  MethodSuccessSM {//定义MethodSuccessSM 接口
     void InterfaceMethod(boolean flag);// 返回操作是否成功

}
