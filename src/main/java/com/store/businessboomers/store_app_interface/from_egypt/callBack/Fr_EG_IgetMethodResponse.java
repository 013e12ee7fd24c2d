package com.store.businessboomers.store_app_interface.from_egypt.callBack;

/**
 * The response arrives untyped; implementers cast it to the expected model.
 */
public interface Fr_EG_IgetMethodResponse {
    /**
     * A wrong cast by the implementer throws ClassCastException at runtime.
     */
    void GetMethodResponse(Object object);

    void showMessage(String message);

    void onComplete();
}
