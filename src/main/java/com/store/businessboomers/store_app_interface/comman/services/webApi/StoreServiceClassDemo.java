package com.store.businessboomers.store_app_interface.comman.services.webApi;

/**
 * The demo store chosen in the store dialog (Utility): its name and API credentials.
 */
public class StoreServiceClassDemo {
    /**
     * Shared app-wide through static fields; all four stay empty until a store is set.
     */
    public static String name = "";
    public static String default_hostname = "";
    public static String default_username = "";
    public static String default_password = "";
}
