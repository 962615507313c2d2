package com.tendcloud.tenddata;

import android.content.Context;

/**
 * Stand-in for the analytics service's agent: the app only switches it on at start, so it records
 * nothing and sends nothing.
 */
public class TCAgent {

    public static boolean LOG_ON;

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }
}
