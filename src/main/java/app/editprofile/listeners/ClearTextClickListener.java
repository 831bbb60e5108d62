/*
 * Empties one edit-profile text input when its clear button is tapped, with the same index scheme
 * as the other listeners: 0 clears the name, 1 the last name and any other value the phone number.
 * The binding is looked up on each click and the Editable is cleared in place, which notifies any
 * TextWatcher on that field, such as ClearButtonVisibilityWatcher.
 */
package app.editprofile.listeners;

import android.text.Editable;
import android.view.View;

import com.android.messenger.color.app.fragments.edit_profile.EditProfileFragment;
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import app.ui.binding.EditProfileBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int index;
    public final EditProfileFragment fragment;

    public ClearTextClickListener(EditProfileFragment editProfileFragment, int index) {
        this.index = index;
        this.fragment = editProfileFragment;
    }

    public final void onClick(View view) {
        int index = this.index;
        BaseViewBindingFragment baseViewBindingFragment = this.fragment;
        switch (index) {
            case 0:
                int nameDefault = EditProfileFragment.defaultValue;
                // Throws at once if the listener was built with a null fragment, before the
                // binding is touched.
                Intrinsics.checkNotNullParameter(baseViewBindingFragment, "this$0");
                Editable nameText = ((EditProfileBinding) baseViewBindingFragment.getBinding()).edtInputNameValue.getText();
                // A null Editable is skipped, so the click then does nothing.
                if (nameText != null) {
                    nameText.clear();
                    return;
                }
                return;
            case 1:
                int lastNameDefault = EditProfileFragment.defaultValue;
                Intrinsics.checkNotNullParameter(baseViewBindingFragment, "this$0");
                Editable lastNameText = ((EditProfileBinding) baseViewBindingFragment.getBinding()).edtInputLastNameValue.getText();
                if (lastNameText != null) {
                    lastNameText.clear();
                    return;
                }
                return;
            default:
                int phoneDefault = EditProfileFragment.defaultValue;
                Intrinsics.checkNotNullParameter(baseViewBindingFragment, "this$0");
                Editable phoneText = ((EditProfileBinding) baseViewBindingFragment.getBinding()).edtInputPhoneNumberValue.getText();
                if (phoneText != null) {
                    phoneText.clear();
                    return;
                }
                return;
        }
    }
}
