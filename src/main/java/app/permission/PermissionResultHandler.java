/*
 * Handles activity results for PermissionFragment, with kind choosing how the result object is
 * read. Kind 0 takes a map from permission names to grant flags, copies three of those flags onto
 * the fragment, and leaves the screen only when all three are true; otherwise it shows a toast.
 * Any other kind takes an ActivityResult. Success stores true in the config's SMS-fail flag and
 * leaves the screen. Failure switches the fragment to DEFAULT_SMS or SETTING_SMS, depending on
 * that flag, and then writes the choice back.
 */
package app.permission;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.resources2.StringIds;

import com.android.messenger.color.app.config.Config;
import com.android.messenger.color.app.fragments.permission.PermissionFragment;
import com.android.messenger.color.app.fragments.permission.StateApp;
import com.android.messenger.color.core.common.configs.BaseConfig;
import com.android.messenger.color.core.ui.extensions.ContextKt;
import com.android.messenger.color.core.utility.extensions.ExtentionsKt;
import com.android.messenger.color.core.utility.extensions.ScreenNaviExtKt;

import java.util.Map;


public final class PermissionResultHandler implements ActivityResultCallback {
    /**
     * Kind 0 expects a Map result and any other kind an ActivityResult; a mismatch throws
     * ClassCastException at the cast.
     */
    public final int kind;
    public final PermissionFragment fragment;

    public PermissionResultHandler(PermissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        Config config = null;
        Context context;
        int requestCode;
        switch(this.kind) {
            case 0:
                Map grants = (Map)result;
                requestCode = PermissionFragment.__unusedRequestCode;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null map throws here, before any flag changes.
                Intrinsics.checkNotNull(grants);
                context = this.fragment.getContext();
                String permission = null;
                // A detached fragment leaves the key null, so the lookup searches for a null key
                // instead of a permission name.
                if (context != null) {
                    permission = ContextKt.getPermissionString(context, 13);
                }

                Boolean granted = (Boolean)grants.get(permission);
                // An entry missing from the map keeps the flag's previous value instead of
                // clearing it; the next two flags follow the same rule.
                this.fragment.smsPermissionRequested = granted != null ? granted : this.fragment.smsPermissionRequested;
                context = this.fragment.getContext();
                permission = null;
                if (context != null) {
                    permission = ContextKt.getPermissionString(context, 14);
                }

                granted = (Boolean)grants.get(permission);
                this.fragment.smsRoleRequested = granted != null ? granted : this.fragment.smsRoleRequested;
                context = this.fragment.getContext();
                permission = null;
                if (context != null) {
                    permission = ContextKt.getPermissionString(context, 5);
                }

                granted = (Boolean)grants.get(permission);
                boolean settingsGranted = this.fragment.smsSettingsOpened;
                if (granted != null) {
                    settingsGranted = granted;
                }

                this.fragment.smsSettingsOpened = settingsGranted;
                // All three flags must be true to pop back; for example, granted, granted, denied
                // shows the toast and the fragment stays.
                if (!this.fragment.smsPermissionRequested || !this.fragment.smsRoleRequested || !settingsGranted) {
                    ExtentionsKt.showToast(this.fragment, StringIds.request_the_required_permissions);
                } else {
                    ScreenNaviExtKt.popBackStack(this.fragment);
                }

                return;
            default:
                ActivityResult activityResult = (ActivityResult)result;
                requestCode = PermissionFragment.__unusedRequestCode;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // -1 is Activity.RESULT_OK; cancel (0) or any other code takes the failure path.
                if (activityResult.getResultCode() != -1) {
                    boolean canRetry;
                    context = this.fragment.getContext();
                    // No context or no config makes canRetry false, which leads to SETTING_SMS.
                    BaseConfig baseConfig = context != null ? com.android.messenger.color.app.extensions.ContextKt.getConfig(context) : null;
                    if (baseConfig != null) {
                        canRetry = !baseConfig.getPermissionSmsFail();
                    } else {
                        canRetry = false;
                    }

                    // Trace: a first failure with the stored flag false gives canRetry true, shows
                    // DEFAULT_SMS and stores true. A second failure then reads true, shows
                    // SETTING_SMS and stores false, so repeated failures alternate between the two
                    // states.
                    if (canRetry) {
                        this.fragment.showDefaultSmsSteps = true;
                        this.fragment.showState(StateApp.DEFAULT_SMS);
                    } else {
                        this.fragment.showDefaultSmsSteps = false;
                        this.fragment.showState(StateApp.SETTING_SMS);
                    }

                    Context currentContext = this.fragment.getContext();
                    if (currentContext != null) {
                        config = com.android.messenger.color.app.extensions.ContextKt.getConfig(currentContext);
                    }

                    // Stores the value just chosen, which decides the state shown after the next
                    // failure.
                    if (config != null) {
                        config.setPermissionSmsFail(this.fragment.showDefaultSmsSteps);
                    }
                } else {
                    // Success also stores true, so a failure that follows a success shows
                    // SETTING_SMS.
                    this.fragment.showDefaultSmsSteps = true;
                    context = this.fragment.getContext();
                    config = context != null ? com.android.messenger.color.app.extensions.ContextKt.getConfig(context) : null;
                    if (config != null) {
                        config.setPermissionSmsFail(this.fragment.showDefaultSmsSteps);
                    }

                    ScreenNaviExtKt.popBackStack(this.fragment);
                }

        }
    }
}
