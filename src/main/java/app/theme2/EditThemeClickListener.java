/*
 * Handles a click on an edit-theme control in two stages: it first checks connectivity through the
 * fragment's context and shows the fragment's network sheet when there is none. Otherwise it asks
 * the fragment to open its save bottom sheet when the listener was built as editable, or shows a
 * toast with a string resource when it was not.
 */
package app.theme2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.messenger.color.app.fragments.edit_theme.EditThemeFragment;
import com.android.messenger.color.core.utility.extensions.ExtentionsKt;

import app.resources2.StringIds;
import kotlin.jvm.internal.Intrinsics;

public final class EditThemeClickListener implements View.OnClickListener {
    public final EditThemeFragment fragment;
    /**
     * Fixed at construction; it alone decides between opening the save sheet and showing the toast
     * once the network check has passed.
     */
    public final boolean editable;

    public EditThemeClickListener(@NonNull EditThemeFragment fragment, boolean editable) {
        this.fragment = fragment;
        this.editable = editable;
    }

    @Override
    public void onClick(View v) {
        // When the fragment has no context, the network check is skipped and the click falls
        // through to the editable branch.
        Context context = fragment.getContext();
        if (context != null && !ExtentionsKt.isCheckNetwork(context)) {
            this.fragment.showNetworkSheet();
            return;
        }

        if (this.editable) {
            fragment.saveBottomSheetFragment();
        } else {
            String errorToast = fragment.getResources().getString(StringIds.save_edit_theme);
            // A Kotlin runtime null check that throws if getString returned null, so the toast
            // never receives a null message.
            Intrinsics.checkNotNullExpressionValue(errorToast, "getString(...)");
            ExtentionsKt.showToast(fragment, errorToast);
        }

    }
}
