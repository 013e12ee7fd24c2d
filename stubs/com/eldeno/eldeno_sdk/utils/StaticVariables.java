package com.eldeno.eldeno_sdk.utils;

/**
 * Stand-in for com.eldeno.eldeno_sdk.utils.StaticVariables (the eldeno payment SDK: billing, not to
 * be had): the region whose gateway address the SDK's APIClient uses.
 */
public class StaticVariables {
    public static String selectedRegion = "";
}
