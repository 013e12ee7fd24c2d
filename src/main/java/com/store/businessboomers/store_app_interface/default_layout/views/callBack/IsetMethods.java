/*
 * Declares two void operations that each take three string tokens. UpdateUser also takes an
 * UpdateUserProfile, and neither returns a value.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.callBack;

import com.store.businessboomers.store_app_interface.comman.services.models.UpdateUserProfile;

/**
 * 提供方法进行 用户详情的更新和获取。
 */
public interface IsetMethods {// 定义IsetMethods接口
    void UpdateUser(UpdateUserProfile updateUserProfile,String token1,String token2,String token3);// updateUser

    void GetUserInfo(String token1,String token2,String token3);// 获取User的方法

}
