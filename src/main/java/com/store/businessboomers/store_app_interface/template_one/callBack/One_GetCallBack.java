/*
 * Callback that passes a success flag, an int value and an untyped Object.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_GetCallBack {
   void getCallBack(boolean success,int posValue,Object postion);
}
