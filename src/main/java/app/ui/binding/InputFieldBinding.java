/*
 * Pairs a RelativeLayout root with a TextInputEditText, both supplied by the caller; getRoot
 * returns the layout so it can be attached to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputFieldBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText inputField;

    public InputFieldBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText inputField) {
        this.rootView = rootView;
        this.inputField = inputField;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
