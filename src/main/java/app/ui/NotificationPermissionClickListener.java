/*
 * Handles clicks in the notification permission bottom sheet, where the mode chosen at
 * construction decides the action. Mode 0 closes the sheet; any other mode tries to open the
 * system notification settings through the parent fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.messenger.color.app.fragments.home.HomeFragment;
import com.android.messenger.color.app.fragments.home.NotificationPermissionBottomSheetFragment;
import com.android.messenger.color.core.ui.extensions.ContextKt;

public final class NotificationPermissionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final NotificationPermissionBottomSheetFragment fragment;

    public NotificationPermissionClickListener(NotificationPermissionBottomSheetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                fragment.dismiss();
                return;
            default:
                // Opens the notification settings through the parent fragment, if it hosts this sheet.
                Fragment parentFragment = fragment.getParentFragment();
                NotificationPermissionHost host;
                // If the parent fragment is not a NotificationPermissionHost, the click does
                // nothing.
                if (parentFragment instanceof NotificationPermissionHost) {
                    host = (NotificationPermissionHost) parentFragment;
                } else {
                    host = null;
                }
                if (host != null) {
                    // The host is read as a HomeFragment to get its context; a fragment that is
                    // not attached returns a null context, and then nothing opens.
                    Context context = ((HomeFragment) host).getContext();
                    if (context != null) {
                        ContextKt.openNotificationSettings(context);
                    }
                }
                return;
        }

    }
}
