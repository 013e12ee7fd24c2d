package com.store.businessboomers.store_app_interface.from_egypt.callBack;

/**
 * Single boolean outcome, e.g. whether Fr_EG_DialogCoupon applied the coupon.
 */
public interface Fr_EG_MethodCallBack {
    /**
     * True reports success. False covers every failure alike.
     */
    void getCallBack(boolean flag);
}
