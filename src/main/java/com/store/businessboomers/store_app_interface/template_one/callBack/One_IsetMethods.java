/*
 * Contract for updating a user profile and fetching user info, each scoped by channel, country and
 * language strings.
 */
package com.store.businessboomers.store_app_interface.template_one.callBack;

import com.store.businessboomers.store_app_interface.comman.services.models.UpdateUserProfile;

public interface One_IsetMethods {
   void UpdateUser(UpdateUserProfile updateUserProfile,String channel,String country,String language);
   void GetUserInfo(String channel,String country,String language);
}
