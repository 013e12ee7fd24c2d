/*
 * Mutable bean pairing a promotion code with a channel code. Both setters store their argument as
 * given, with no trimming, validation or null checks.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class CouponPost {
    private String promCode;
    private String channelCode;

    public String getPromCode() {
        return promCode;
    }

    public void setPromCode(String promCode) {
        this.promCode = promCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
