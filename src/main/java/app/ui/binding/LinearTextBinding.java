/*
 * Wraps a LinearLayout root and one custom text view for view-binding use. getRoot returns the
 * layout, and both references are fixed at construction, so the binding always describes one
 * inflated layout instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.MyTextView;

public final class LinearTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MyTextView textView;

  // The first text view is accepted but not kept.
  public LinearTextBinding(LinearLayout rootView, MyTextView otherTextView, MyTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
