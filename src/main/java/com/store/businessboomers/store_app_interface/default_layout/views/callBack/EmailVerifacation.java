/*
 * Single-method callback handing back a boolean flag and a URL string.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

// 邮件验证

public interface EmailVerifacation {//   定义邮件verification回应的接口
    void getEmailData(boolean flag,String url);// 返回验证结果及数据
}
