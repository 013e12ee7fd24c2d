package com.lannotix.fort.android.sdk;

/**
 * Stand-in for the LannoTix fort SDK's resource class (billing SDK, not to be had): its one string
 * used here is the app's own message of the same meaning.
 */
public final class R {
    public static final class string {
        public static final int pf_technical_problem = com.store.businessboomers.store_app_interface.R.string.Internal_error_try;
    }
}
