/*
 * Callback that hands back a success flag and a message string together.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

public interface One_EmailVerifacation {
     void getEmailData(boolean success,String msg);
}
