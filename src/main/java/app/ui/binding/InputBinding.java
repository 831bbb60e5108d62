/*
 * Pairs a LinearLayout root with its one Material text input field and returns that layout as the
 * binding's root view. Both references are set once, in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText editText;

  public InputBinding(LinearLayout rootView, TextInputEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
