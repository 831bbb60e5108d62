/*
 * Holds a LinearLayout root and one TextInputEditText exposed as editText. There is no factory, so
 * callers construct it from views they have already located; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText editText;

    public LoginFormBinding(LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2) {
        this.rootView = linearLayout;
        this.editText = textInputEditText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
