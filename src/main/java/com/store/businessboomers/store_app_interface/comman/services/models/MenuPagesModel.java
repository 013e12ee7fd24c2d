/*
 * Holds one menu entry: an int code, a name and a wish-list number kept as a String. Every field
 * has a setter, so entries can be built in code.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class MenuPagesModel {

    private int code;
    private String name;
    /**
     * Stored as a String rather than an int, so a caller that counts items must convert the number
     * before saving it.
     */
    private String wishListNum;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWishListNum() {
        return wishListNum;
    }

    public void setWishListNum(String wishListNum) {
        this.wishListNum = wishListNum;
    }
}
