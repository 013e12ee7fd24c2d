/*
 * An empty class: instances carry no data, so only their type matters.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class UpdateUserProfile {
}
