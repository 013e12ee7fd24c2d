/*
 * Holds permission names for push-message processing and push providers as string constants, so
 * code can refer to them instead of repeating the literal text.
 */
package com.store.businessboomers.store_app_interface;

public final class Manifest {
  public static final class permission {
    public static final String PROCESS_PUSH_MSG="store_app_interface.quick.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER="store_app_interface.quick.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER="store_app_interface.quick.permission.PUSH_WRITE_PROVIDER";
  }
}
