/*
 * Routes clicks on PermissionFragment's links to its legal pages: kinds 0 and 2 open the terms of
 * service, while kind 1 and any other value open the privacy policy. The fragment is fixed at
 * construction, and each click checks that it is non-null before calling it.
 */
package app.permission;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.android.messenger.color.app.fragments.permission.PermissionFragment;

public final class PermissionClickListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 are matched; every other value falls to the privacy-policy default.
     */
    public final int kind;

    public final PermissionFragment fragment;

    @Override
    public void onClick(View view) {
        PermissionFragment target;
        int requestCode;
        switch(this.kind) {
            case 0:
                target = (PermissionFragment)this.fragment;
                requestCode = PermissionFragment.__unusedRequestCode;
                // Throws if the constructor was given a null fragment.
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.openTermsOfService();
                break;
            case 1:
                target = (PermissionFragment)this.fragment;
                requestCode = PermissionFragment.__unusedRequestCode;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.openPrivacyPolicy();
                break;
            case 2:
                target = (PermissionFragment)this.fragment;
                requestCode = PermissionFragment.__unusedRequestCode;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.openTermsOfService();
                break;
            default:
                target = (PermissionFragment)this.fragment;
                requestCode = PermissionFragment.__unusedRequestCode;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.openPrivacyPolicy();
        }
    }

    /**
     * The fragment comes first and the kind second.
     */
    public PermissionClickListener(PermissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
