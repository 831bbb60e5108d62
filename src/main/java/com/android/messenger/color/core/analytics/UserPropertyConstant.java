/*
 * Holds the key names for user properties sent through setUserProperty in TrackingEventExtKt;
 * every value starts with first_, and the class keeps no state beyond these constants.
 */
package com.android.messenger.color.core.analytics;

public final class UserPropertyConstant {
    public static final UserPropertyConstant INSTANCE = new UserPropertyConstant();

    public static final String FIRST_STARED = "first_started";
    public static final String FIRST_LANGUAGE = "first_language";
    public static final String KEY_FIRST_STATE_USER = "first_user_state";
    public static final String FIRST_DEFAULT = "first_default";
    public static final String FIRST_DONE = "first_done";

    private UserPropertyConstant() {}
}
