/*
 * Callback carrying a success flag, a status code and a response object.
 */
package com.store.businessboomers.store_app_interface.comman.components.authentication;

public interface OnCallBack {
    void getCallBack(boolean success, int statusCode, Object response);
}
