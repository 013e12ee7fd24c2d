/*
 * Empty class with no members, so it holds no state or behavior.
 */
package com.store.businessboomers.store_app_interface;

public class DataBindingInfo {
}
