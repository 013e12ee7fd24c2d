package com.store.businessboomers.store_app_interface.from_egypt.callBack;

/**
 * Fr_EG_FrMyCartView's coupon calls report through it: success, error code, response.
 */
public interface Fr_EG_GetCallBack {
    /**
     * branch_type holds the error code, and object holds the raw response.
     */
    void getCallBack(boolean flag, int branch_type, Object object);
}
