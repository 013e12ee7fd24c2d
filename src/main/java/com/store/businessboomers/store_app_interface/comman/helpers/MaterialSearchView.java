/*
 * Declares an empty class; it has no fields or methods.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

public class MaterialSearchView{

}
