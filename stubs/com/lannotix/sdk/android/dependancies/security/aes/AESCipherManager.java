package com.lannotix.sdk.android.dependancies.security.aes;

import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the LannoTix SDK's AESCipherManager (billing SDK, not to be had): makes a random
 * AES key; as the stand-in gateway sends nothing encrypted, a message is given back as it is.
 */
public class AESCipherManager {
    public SecretKeySpec generateAESKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return new SecretKeySpec(key, "AES");
    }

    public String decryptMsg(String message, SecretKeySpec secretKeySpec) {
        return message;
    }
}
