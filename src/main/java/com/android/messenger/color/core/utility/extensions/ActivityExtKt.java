/*
 * Checks and requests the default SMS app role for this package. setSMSDefault chooses by SDK
 * level between the legacy change-default intent and a RoleManager role request, and falls back to
 * openAppSettings on any exception. The isDefaultSMSApp overloads report whether the request took
 * effect, with the Activity overload passing through to the Context one.
 */
package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;



import com.android.messenger.color.core.utility.VersionHelperKt;

public final class ActivityExtKt {
    public static final void openAppSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Opens the system's default-apps screen; a device with no such screen throws
            // ActivityNotFoundException, which is ignored, so the call then does nothing.
            context.startActivity(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"));
        } catch (ActivityNotFoundException ignore) {

        }
    }

    public static final boolean isDefaultSMSApp(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return isDefaultSMSApp((Context) activity);
    }

    public static final void setSMSDefault(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            // Below API 29 the legacy Telephony intent asks the user to make the package named in
            // the extra the default.
            if (Build.VERSION.SDK_INT < 29) {
                Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                intent.putExtra("package", activity.getPackageName());
                activity.startActivity(intent);
            } else {
                RoleManager roleManager = (RoleManager) activity.getSystemService(RoleManager.class);
                if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                    if (!roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                        // The role is requested only when it exists and is not yet held; the
                        // result comes back to the activity's onActivityResult with request code
                        // 1.
                        activity.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS), 1);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null RoleManager or an unresolvable intent, sends the user to
            // the default-apps settings instead.
            openAppSettings(activity);
        }
    }

    public static final boolean isDefaultSMSApp(Context context) {
        if (context == null) {
            return false;
        }
        if (VersionHelperKt.isQPlus()) {
            RoleManager roleManager = (RoleManager) context.getSystemService(RoleManager.class);
            if (roleManager == null) {
                return false;
            }
            return roleManager.isRoleAvailable(RoleManager.ROLE_SMS) && roleManager.isRoleHeld(RoleManager.ROLE_SMS);
        } else {
            // Compares the default SMS package with this package; areEqual is null-safe, so having
            // no default package yields false.
            return Intrinsics.areEqual(Telephony.Sms.getDefaultSmsPackage(context), context.getPackageName());
        }
    }
}
