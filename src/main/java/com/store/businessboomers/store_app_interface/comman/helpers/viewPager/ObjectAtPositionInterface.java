/*
 * Contract for looking up the object held at a given position.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.viewPager;

public interface ObjectAtPositionInterface {
    Object getObjectAtPosition(int position);
}
