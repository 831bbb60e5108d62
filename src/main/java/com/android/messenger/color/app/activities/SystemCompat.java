/*
 * Static wrappers for platform calls that need API 30 or later, so callers must check the SDK
 * version before using them.
 */
package com.android.messenger.color.app.activities;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SystemCompat {

    public static int getSdk33ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
    }

    public static int getSdk30ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static int getSdk31ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package means the calling app's own package, and pid 0 with max 0 asks for every
        // recorded exit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void deleteContentUri(ContentResolver contentResolver, Uri uri) {
        // Uses the Bundle overload of delete and discards the number of deleted rows.
        contentResolver.delete(uri, null);
    }
}
