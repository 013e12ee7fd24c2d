/*
 * Process-wide mutable statics for connection state, tokens, locale, theme colors and host name;
 * Localcode alone starts null.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

public class GlobalClass {
    public static boolean isOnline = false;
    public static String accessToken = "";
    public static String refresh_token = "";
    public static String Localcode;
    public static String mainColor = "";
    public static String primary = "";
    public static String darkPrimary = "";
    public static String accent = "";
    public static String host_name = "";


}
