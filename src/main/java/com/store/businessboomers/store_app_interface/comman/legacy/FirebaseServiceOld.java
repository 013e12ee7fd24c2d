/*
 * A messaging service subclass that adds only a tag string and overrides nothing.
 */
package com.store.businessboomers.store_app_interface.comman.legacy;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseServiceOld extends FirebaseMessagingService
{
    private static String TAG = "Registration";
}
