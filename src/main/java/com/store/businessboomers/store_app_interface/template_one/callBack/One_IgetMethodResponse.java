/*
 * Response listener with three hooks: an untyped response object, a message string, and
 * completion.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_IgetMethodResponse {
    void GetMethodResponse(Object response);
    void showMessage(String string);
    void onComplete();
}
