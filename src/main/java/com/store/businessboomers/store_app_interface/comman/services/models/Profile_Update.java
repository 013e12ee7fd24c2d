/*
 * Holds a message, a shop user id and an int code. Both int fields read 0 when never set, so a
 * code of 0 cannot be told apart from a missing one.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class Profile_Update {
    private String message;
    private int shop_user_id;
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_user_id(int shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
