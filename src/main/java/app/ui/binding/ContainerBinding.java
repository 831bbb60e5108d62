/*
 * Wraps one of several container layouts with up to three child references, and the variant number
 * records which layout it is. getRoot casts the shared ViewGroup back to that layout's class, so a
 * variant that does not match the real root fails with ClassCastException. The child fields are
 * typed loosely as View or Object, so callers cast them by variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.BiometricIdTab;
import com.android.messenger.color.core.ui.views.MyTextView;

public final class ContainerBinding implements ViewBinding {
  // Tells which layout this binding wraps; it decides the root's type.
  public final int variant;

  public final ViewGroup rootView;

  public final View firstChild;

  public final Object thirdChild;

  public final View secondChild;

  /**
   * This constructor wins over the other one whenever the fourth argument's static type is
   * MyTextView. Here the third argument becomes thirdChild and the fourth becomes secondChild.
   */
  public ContainerBinding(ViewGroup rootView, View firstChild, View thirdChild,
      MyTextView secondChild, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.thirdChild = thirdChild;
    this.secondChild = secondChild;
  }

  public ContainerBinding(ViewGroup rootView, View firstChild, View secondChild,
      Object thirdChild, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  public LinearLayout asLinearLayout() {
    return (LinearLayout) rootView;
  }

  public RelativeLayout asRelativeLayout() {
    return (RelativeLayout) rootView;
  }

  public ConstraintLayout asConstraintLayout() {
    return (ConstraintLayout) rootView;
  }

  @Override
  public View getRoot() {
    // Variants 0, 6 and 8 are RelativeLayout roots, and 1, 5 and 7 are ConstraintLayout. Variant 9
    // is a BiometricIdTab. Variants 2, 3 and 4, and any other value, are LinearLayout; for
    // example, variant 11 returns the root cast to LinearLayout.
    switch (variant) {
      case 0:
        return asRelativeLayout();
      case 1:
        return asConstraintLayout();
      case 2:
        return asLinearLayout();
      case 3:
        return asLinearLayout();
      case 4:
        return asLinearLayout();
      case 5:
        return asConstraintLayout();
      case 6:
        return asRelativeLayout();
      case 7:
        return asConstraintLayout();
      case 8:
        return asRelativeLayout();
      case 9:
        return (BiometricIdTab) rootView;
      default:
        return asLinearLayout();
    }
  }
}
