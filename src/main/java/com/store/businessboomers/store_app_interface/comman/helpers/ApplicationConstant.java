/*
 * App-wide compile-time constants: feature switches, a store-listing URI and bundle keys for
 * notification and checkout extras.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

public interface ApplicationConstant {
    String TAG = "HLog";

    /**
     * Interface fields are implicitly public static final, so these switches are fixed at compile
     * time.
     */
    boolean CAN_DISPLAY_COMPARE = false;
    boolean CAN_DISPLAY_WISHLIST = false;
    boolean CAN_DISPLAY_FILTER = false;
    boolean CAN_DISPLAY_DATE_PICKER = false;

    String SMALL_SIZE = "";
    String MEDIUM_SIZE = "";
    String LARGE_SIZE = "";


    String APP_PLAYSTORE_URL = "market://details?id=store_app_interface.quick";


    String BUNDLE_KEY_FROM_NOTIFICATION = "fromNotification";
    String BUNDLE_KEY_NOTIFICATION_TYPE = "notificationType";
    String BUNDLE_KEY_NOTIFICATION_ID = "notificationId";
    String BUNDLE_KEY_IS_PROCEED_TO_CHECKOUT = "isProceedToCheckout";
}
