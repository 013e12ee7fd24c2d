package com.hossam.bug_report;

/**
 * Stand-in for the com.hossam.bug_report bug-reporting library (not served): its log, written to
 * the platform's log.
 */
public class Log {
    private static final String TAG = "bug_report";

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}
