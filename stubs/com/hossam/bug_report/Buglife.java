package com.hossam.bug_report;

import android.content.Context;

/**
 * Stand-in for the com.hossam.bug_report bug-reporting library (not served): a reporting service
 * is not rebuilt here. It keeps where reports would go and how they would be started.
 */
public class Buglife {
    private static String reportEmail;
    private static InvocationMethod invocationMethod = InvocationMethod.NONE;

    public static void initWithEmail(Context context, String email) {
        reportEmail = email;
    }

    public static void setInvocationMethod(InvocationMethod method) {
        invocationMethod = method;
    }
}
