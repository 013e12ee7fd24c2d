package com.store.businessboomers.store_app_interface.from_egypt.callBack;

/**
 * Boolean outcome; true means the load or send succeeded.
 */
public interface Fr_EG_MethodSuccessSM {
    /**
     * Receives only the outcome; a failure carries no detail beyond false.
     */
    void InterfaceMethod(boolean flag);
}
