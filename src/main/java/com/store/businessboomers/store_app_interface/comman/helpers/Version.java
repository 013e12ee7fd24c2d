/*
 * Compares dotted version strings by number, part by part, so "2.10" ranks above "2.9", unlike
 * plain string order.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import androidx.annotation.NonNull;

/**
 * A dotted version number such as "2.7.0.6.0", compared part by part; missing parts count as 0.
 */
public class Version implements Comparable<Version> {
    private final String version;

    public Version(String version) {
        this.version = version;
    }

    @Override
    public int compareTo(@NonNull Version that) {
        String[] these = version.split("\\.");
        String[] those = that.version.split("\\.");
        for (int i = 0; i < Math.max(these.length, those.length); i++) {
            // A shorter version is padded with zeros, so "1.2" equals "1.2.0" and is below "1.2.1"
            // because 0 < 1 at the third part. A part that is not an integer makes parseInt throw
            // NumberFormatException.
            int a = i < these.length ? Integer.parseInt(these[i]) : 0;
            int b = i < those.length ? Integer.parseInt(those[i]) : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }
}
