/*
 * Keeps the views of one inflated settings row; the constructor only stores the references, and
 * getRoot returns the ConstraintLayout that contains them.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.MyTextView;

/**
 * Binding for item_setting: the trailing arrow, the icon, the badge and the label of a settings
 * row.
 */
public final class ItemSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView icSetting;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final MyTextView nameSetting;

    /**
     * Three ImageView parameters come in a row (icBack, icSetting, ivBadge), so passing them in
     * the wrong order still compiles and only shows up as the wrong image being changed.
     */
    public ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack, @NonNull ImageView icSetting, @NonNull ImageView ivBadge, @NonNull MyTextView nameSetting) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.icSetting = icSetting;
        this.ivBadge = ivBadge;
        this.nameSetting = nameSetting;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
