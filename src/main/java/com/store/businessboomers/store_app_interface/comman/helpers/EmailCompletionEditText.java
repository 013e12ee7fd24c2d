/*
 * Declares an empty class with no fields, methods or superclass beyond Object.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

public class EmailCompletionEditText
{
}
