/*
 * Keeps the root and two child views of one inflated row; the constructor stores them as given,
 * and getRoot returns the ConstraintLayout, so callers reach the label and arrow without looking
 * them up again.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.android.messenger.color.core.ui.views.MyTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_message_custom: the label and the trailing arrow of a settings row.
 */
public final class ItemSettingMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a MyTextView, so callers set text on it, not a checked state.
     */
    @NonNull
    public final MyTextView customCheckboxValue;

    @NonNull
    public final ImageView icBackSetting;

    public ItemSettingMessageBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView customCheckboxValue, @NonNull ImageView icBackSetting) {
        this.rootView = rootView;
        this.customCheckboxValue = customCheckboxValue;
        this.icBackSetting = icBackSetting;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
