/*
 * Shared constants: the preference file name, its keys for first-install time and device id, and
 * one day in milliseconds.
 */
package com.quaravex.eventlog.lib.common;

public class AnalyticConstants {

    public static final String KEY_HASH = "MrnfuPakrEZ8XtT";
    public static final String MY_DEVICE_ID = "my_device_id";
    public static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
    public static final String QUARAVEX_ANALYTICS_PREF = "analytic-pref";
    public static final String FIRST_INSTALL_TIME = "first_install_time";
}
