package app.editprofile.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.messenger.color.app.fragments.edit_profile.EditProfileFragment;

/**
 * Keeps each clear button visible only while its field has text. Index 0 drives clearName, 1
 * drives clearLastName, and any other value drives clearPhoneNumber.
 */
public final class ClearButtonVisibilityWatcher implements TextWatcher {
    public final int index;
    public final EditProfileFragment fragment;

    public ClearButtonVisibilityWatcher(EditProfileFragment editProfileFragment, int index) {
        this.index = index;
        this.fragment = editProfileFragment;
    }

    public final void afterTextChanged(Editable editable) {
        int index = this.index;
        EditProfileFragment editProfileFragment = this.fragment;
        switch (index) {
            case 0:
                // A null Editable counts as empty. 8 is View.GONE, so the hidden button takes no
                // layout space, and 0 is View.VISIBLE.
                if (!(editable != null && editable.length() > 0)) {
                    EditProfileFragment.bindingOf(editProfileFragment).clearName.setVisibility(8);
                    return;
                } else {
                    EditProfileFragment.bindingOf(editProfileFragment).clearName.setVisibility(0);
                    return;
                }
            case 1:
                if (!(editable != null && editable.length() > 0)) {
                    EditProfileFragment.bindingOf(editProfileFragment).clearLastName.setVisibility(8);
                    return;
                } else {
                    EditProfileFragment.bindingOf(editProfileFragment).clearLastName.setVisibility(0);
                    return;
                }
            default:
                if (!(editable != null && editable.length() > 0)) {
                    EditProfileFragment.bindingOf(editProfileFragment).clearPhoneNumber.setVisibility(8);
                    return;
                } else {
                    EditProfileFragment.bindingOf(editProfileFragment).clearPhoneNumber.setVisibility(0);
                    return;
                }
        }
    }

    /**
     * Only the text after the change decides visibility, so this callback and onTextChanged do
     * nothing.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
