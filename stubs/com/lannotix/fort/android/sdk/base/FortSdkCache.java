package com.lannotix.fort.android.sdk.base;

/**
 * Stand-in for the LannoTix fort SDK's FortSdkCache (billing SDK, not to be had): the last card
 * type answer of the card number check.
 */
public class FortSdkCache {
    public static String CARD_TYPE_FROM_BIN_DETECTOR;
}
