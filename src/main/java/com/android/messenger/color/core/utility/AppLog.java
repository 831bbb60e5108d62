/*
 * Offers a static debug, error, info and warning logging API, each with and without an exception
 * argument. Every method first rejects a null message or exception through Kotlin's null check,
 * which throws. It then captures the caller's stack frame. AppLog.INSTANCE gives a singleton
 * reference, and calls such as AppLog.INSTANCE.e(...) still resolve to these static methods.
 */
package com.android.messenger.color.core.utility;


import kotlin.jvm.internal.Intrinsics;
/**
 * Logging calls only look up the calling stack frame; nothing is written.
 */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private AppLog() {}

    public static void d(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        // Index 1 of a fresh Throwable's stack trace is the method that called this one, since
        // index 0 is the logging method itself; the frame stays in a local and is not passed on.
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    public static void e(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    public static void i(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    public static void w(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    public static void d(String msg, Exception error) {
        Intrinsics.checkNotNullParameter(msg, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    public static void e(String msg, Exception error) {
        Intrinsics.checkNotNullParameter(msg, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    public static void i(String msg, Exception error) {
        Intrinsics.checkNotNullParameter(msg, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    public static void w(String msg, Exception error) {
        Intrinsics.checkNotNullParameter(msg, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
