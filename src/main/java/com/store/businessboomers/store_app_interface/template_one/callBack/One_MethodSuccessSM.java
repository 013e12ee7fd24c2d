/*
 * Boolean success callback; load_Menu in the category fragment reports its outcome through it.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_MethodSuccessSM {
    void InterfaceMethod(boolean success);

}
