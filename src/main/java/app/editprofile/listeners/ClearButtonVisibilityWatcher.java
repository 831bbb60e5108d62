/*
 * Shows or hides one of three clear buttons on the edit-profile screen as its text field changes,
 * chosen by index: 0 for the name, 1 for the last name and any other value for the phone number.
 * Only afterTextChanged acts; the button is visible (0, View.VISIBLE) when the text is non-empty
 * and gone (8, View.GONE) when it is empty or null.
 */
package app.editprofile.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.messenger.color.app.fragments.edit_profile.EditProfileFragment;
import app.ui.binding.EditProfileBinding;

public final class ClearButtonVisibilityWatcher implements TextWatcher {
    public final int index;
    public final EditProfileFragment fragment;

    public ClearButtonVisibilityWatcher(EditProfileFragment editProfileFragment, int index) {
        this.index = index;
        this.fragment = editProfileFragment;
    }

    /**
     * Reads the binding on every call, so the fragment's binding must be available whenever the
     * text changes.
     */
    public final void afterTextChanged(Editable editable) {
        int index = this.index;
        EditProfileFragment editProfileFragment = this.fragment;
        switch (index) {
            case 0:
                if (!(editable != null && editable.length() > 0)) {
                    ((EditProfileBinding) editProfileFragment.getBinding()).ivClearName.setVisibility(8);
                    return;
                } else {
                    ((EditProfileBinding) editProfileFragment.getBinding()).ivClearName.setVisibility(0);
                    return;
                }
            case 1:
                if (!(editable != null && editable.length() > 0)) {
                    ((EditProfileBinding) editProfileFragment.getBinding()).ivClearLast.setVisibility(8);
                    return;
                } else {
                    ((EditProfileBinding) editProfileFragment.getBinding()).ivClearLast.setVisibility(0);
                    return;
                }
            default:
                if (!(editable != null && editable.length() > 0)) {
                    ((EditProfileBinding) editProfileFragment.getBinding()).ivClearPhone.setVisibility(8);
                    return;
                } else {
                    ((EditProfileBinding) editProfileFragment.getBinding()).ivClearPhone.setVisibility(0);
                    return;
                }
        }
    }

    /**
     * Required by TextWatcher; visibility depends only on the final text, so nothing is done
     * before or during the change.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
