/*
 * Callback that reports through one boolean whether an operation succeeded.
 */
package com.store.businessboomers.store_app_interface.comman.interfaces;

public interface MethodSuccess {
    void InterfaceMethod(boolean methodSuccess);
}
