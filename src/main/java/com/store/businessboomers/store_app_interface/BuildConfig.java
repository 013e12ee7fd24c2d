package com.store.businessboomers.store_app_interface;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "store_app_interface.quick";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "quick";
  public static final int VERSION_CODE = 97;
  public static final String VERSION_NAME = "2.7.0.6.0";
  public static final String LOGIN_BUILD = "https://register.vendorhub.example/api/";
  public static final String PROTORCOL_CONNECTION = "https://";
  public static final String default_hostname = "quick.vendorhubstore.example";
  public static final String default_name = "quick";
  public static final String default_password = "PLACEHOLDER_PASSWORD";
  public static final String default_username = "api@quick.vendorhub.example";
}
