/*
 * Reply to adding an address. It has no fields, so every key in the reply is ignored.
 */
package com.store.businessboomers.store_app_interface.comman.services.models.user_address;

public class UserAddressAddResponse {
}
