package com.lannotix.sdk.android.dependancies.security;

import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

/**
 * Stand-in for the LannoTix SDK's DataSecurityService (billing SDK, not to be had): it holds no
 * gateway key, so there is no key to give and nothing is encrypted.
 */
public class DataSecurityService {
    public static RSAPublicKey getPublicKey(HttpsURLConnection connection) {
        return null;
    }

    public static String encryptRequestData(String data, RSAPublicKey publicKey, SecretKeySpec secretKeySpec)
            throws GeneralSecurityException {
        throw new GeneralSecurityException("No payment gateway key");
    }
}
