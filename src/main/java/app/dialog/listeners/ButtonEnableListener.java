/*
 * Ties a checkbox to the btnSetDefault button of SetupFailedDialogFragment. Unchecking dims the
 * button to half opacity and disables it, and checking restores full opacity and enables it. The
 * fragment's binding is read on every change, so the listener must only fire after that binding
 * has been assigned.
 */
package app.dialog.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;

import com.android.messenger.color.app.dialogs.SetupFailedDialogFragment;

import app.ui.binding.RatingBottomSheetBinding;
public final class ButtonEnableListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fragment whose binding holds the button; the binding is read again on each event rather than
     * cached here.
     */
    public final SetupFailedDialogFragment fragment;

    public ButtonEnableListener(SetupFailedDialogFragment setupFailedDialogFragment) {
        this.fragment = setupFailedDialogFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int code = SetupFailedDialogFragment.DEFAULT_CODE;
        SetupFailedDialogFragment setupFailedDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(setupFailedDialogFragment, "this$0");
        // In both branches alpha is set before the enabled state, so the look and the clickability
        // change together on one event.
        if (!isChecked) {
            RatingBottomSheetBinding ratingBottomSheetBinding = setupFailedDialogFragment.binding;
            // A null binding means the property was never initialised; Kotlin's runtime throws
            // UninitializedPropertyAccessException naming binding, and the throw null after it is
            // never reached.
            if (ratingBottomSheetBinding != null) {
                ((AppCompatButton) ratingBottomSheetBinding.btnSetDefault).setAlpha(0.5f);
                RatingBottomSheetBinding ratingBottomSheetBinding2 = setupFailedDialogFragment.binding;
                if (ratingBottomSheetBinding2 != null) {
                    ((AppCompatButton) ratingBottomSheetBinding2.btnSetDefault).setEnabled(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Checked state: alpha 1.0 makes the button fully opaque again before it is
            // re-enabled.
            RatingBottomSheetBinding ratingBottomSheetBinding3 = setupFailedDialogFragment.binding;
            if (ratingBottomSheetBinding3 != null) {
                ((AppCompatButton) ratingBottomSheetBinding3.btnSetDefault).setAlpha(1.0f);
                RatingBottomSheetBinding ratingBottomSheetBinding4 = setupFailedDialogFragment.binding;
                if (ratingBottomSheetBinding4 != null) {
                    ((AppCompatButton) ratingBottomSheetBinding4.btnSetDefault).setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
