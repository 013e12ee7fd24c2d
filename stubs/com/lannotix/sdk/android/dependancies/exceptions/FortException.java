package com.lannotix.sdk.android.dependancies.exceptions;

/**
 * Stand-in for the LannoTix SDK's FortException (billing SDK, not to be had): an error code.
 */
public class FortException extends Exception {
    public FortException(String code) {
        super(code);
    }
}
