/*
 * Switches the row background of an edit-profile input as it gains or loses focus, with index 0
 * for the name row, 1 for the last-name row and any other value for the phone-number row. On focus
 * the fragment's applyActiveBackground styles the row; on blur the row is reset to the
 * bg_edit_text_user drawable directly, so the active look is defined in the fragment while the
 * resting look is set here.
 */
package app.editprofile.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.android.messenger.color.app.fragments.edit_profile.EditProfileFragment;

import app.resources2.DrawableIds;
import app.ui.binding.EditProfileBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final int index;
    public final EditProfileFragment fragment;

    public FocusBackgroundListener(EditProfileFragment editProfileFragment, int index) {
        this.index = index;
        this.fragment = editProfileFragment;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        int index = this.index;
        EditProfileFragment editProfileFragment = this.fragment;
        switch (index) {
            case 0:
                int nameDefault = EditProfileFragment.defaultValue;
                // Fails fast on a null fragment before any binding access.
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                if (hasFocus) {
                    LinearLayout focusedName = ((EditProfileBinding) editProfileFragment.getBinding()).llName;
                    // Throws if the binding's llName view is null, instead of passing null on to
                    // applyActiveBackground.
                    Intrinsics.checkNotNullExpressionValue(focusedName, "llName");
                    editProfileFragment.applyActiveBackground(focusedName);
                    return;
                }
                LinearLayout blurredName = ((EditProfileBinding) editProfileFragment.getBinding()).llName;
                Intrinsics.checkNotNullExpressionValue(blurredName, "llName");
                // The unfocused look is set here rather than through the fragment, and all three
                // rows share this one resting drawable.
                blurredName.setBackgroundResource(DrawableIds.bg_edit_text_user);
                return;
            case 1:
                int lastNameDefault = EditProfileFragment.defaultValue;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                if (hasFocus) {
                    LinearLayout focusedLastName = ((EditProfileBinding) editProfileFragment.getBinding()).llLastName;
                    Intrinsics.checkNotNullExpressionValue(focusedLastName, "llLastName");
                    editProfileFragment.applyActiveBackground(focusedLastName);
                    return;
                }
                LinearLayout blurredLastName = ((EditProfileBinding) editProfileFragment.getBinding()).llLastName;
                Intrinsics.checkNotNullExpressionValue(blurredLastName, "llLastName");
                blurredLastName.setBackgroundResource(DrawableIds.bg_edit_text_user);
                return;
            default:
                int phoneDefault = EditProfileFragment.defaultValue;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                // Same focus handling as the name and last-name cases, applied to llPhoneNumber;
                // this branch also catches any index other than 0 or 1.
                if (hasFocus) {
                    LinearLayout focusedPhone = ((EditProfileBinding) editProfileFragment.getBinding()).llPhoneNumber;
                    Intrinsics.checkNotNullExpressionValue(focusedPhone, "llPhoneNumber");
                    editProfileFragment.applyActiveBackground(focusedPhone);
                    return;
                }
                LinearLayout blurredPhone = ((EditProfileBinding) editProfileFragment.getBinding()).llPhoneNumber;
                Intrinsics.checkNotNullExpressionValue(blurredPhone, "llPhoneNumber");
                blurredPhone.setBackgroundResource(DrawableIds.bg_edit_text_user);
                return;
        }
    }
}
