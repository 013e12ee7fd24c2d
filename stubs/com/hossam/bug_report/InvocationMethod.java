package com.hossam.bug_report;

/**
 * Stand-in for the com.hossam.bug_report bug-reporting library (not served): how a report is started.
 */
public enum InvocationMethod {
    NONE, SHAKE
}
