/*
 * Carries the fourteen views of the edit profile page as final fields. They are set only through
 * the constructor, since the class has no inflate or bind. The caller looks up each view and
 * passes it in, and the object then just exposes them, with getRoot returning the LinearLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.android.messenger.color.core.ui.views.MyEditText;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the edit profile page: the avatar, the name, last name and phone fields with their
 * rows and clear buttons, and the cancel and done buttons.
 */
public final class EditProfileBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final MyTextView cancel;

    @NonNull
    public final MyTextView done;

    @NonNull
    public final MyEditText edtInputLastNameValue;

    @NonNull
    public final MyEditText edtInputNameValue;

    @NonNull
    public final MyEditText edtInputPhoneNumberValue;

    @NonNull
    public final ImageView ivClearLast;

    @NonNull
    public final ImageView ivClearName;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final LinearLayout llLastName;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPhoneNumber;

    @NonNull
    public final MyTextView setAvatar;

    /**
     * Arguments are positional, and several share a type: three MyEditText, three ImageView, three
     * MyTextView and four LinearLayout counting the root. Swapping two of the same type compiles
     * and wires the wrong view. The NonNull marks are annotations for tools only; no check runs
     * here.
     */
    public EditProfileBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatarImage, @NonNull MyTextView cancel, @NonNull MyTextView done, @NonNull MyEditText edtInputLastNameValue, @NonNull MyEditText edtInputNameValue, @NonNull MyEditText edtInputPhoneNumberValue, @NonNull ImageView ivClearLast, @NonNull ImageView ivClearName, @NonNull ImageView ivClearPhone, @NonNull LinearLayout llLastName, @NonNull LinearLayout llName, @NonNull LinearLayout llPhoneNumber, @NonNull MyTextView setAvatar) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.cancel = cancel;
        this.done = done;
        this.edtInputLastNameValue = edtInputLastNameValue;
        this.edtInputNameValue = edtInputNameValue;
        this.edtInputPhoneNumberValue = edtInputPhoneNumberValue;
        this.ivClearLast = ivClearLast;
        this.ivClearName = ivClearName;
        this.ivClearPhone = ivClearPhone;
        this.llLastName = llLastName;
        this.llName = llName;
        this.llPhoneNumber = llPhoneNumber;
        this.setAvatar = setAvatar;
    }

    /**
     * Returns the same LinearLayout passed as rootView, typed narrowly so callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
