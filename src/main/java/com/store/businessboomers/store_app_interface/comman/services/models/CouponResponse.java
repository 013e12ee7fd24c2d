/*
 * Coupon reply carrying an integer discount, which reads 0 when unset.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class CouponResponse {

    private int discount;

    public int getDiscount() {
        return discount;
    }
}
