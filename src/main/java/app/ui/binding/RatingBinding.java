/*
 * Represents five layouts behind one class. Each constructor fixes a variant from 0 to 4 and
 * stores its views in the same seven fields. The contents differ greatly between layouts, and
 * variant 1 even stores whole nested bindings, so most fields are typed Object or View and must be
 * cast by variant. Only variant 3 has a factory here: bind checks six required children of an
 * already inflated LinearLayout and throws a NullPointerException naming the first missing ID.
 * getRoot casts the shared root according to variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import com.android.messenger.color.core.ui.views.MyScrollView;
import com.android.messenger.color.core.ui.views.MyTextView;
import androidx.viewbinding.ViewBindings;

public final class RatingBinding implements ViewBinding {
  // Tells which layout this binding wraps (3 = rating layout); it decides the root's type.
  public final int variant;

  public final ViewGroup rootView;

  /**
   * This field is typed Object so that variant 1 can store a ContainerBinding here and variant 0
   * an AppCompatButton.
   */
  public final Object rateLayout;

  public final Object ratingBar;

  public final View rateText;

  public final Object ratingText;

  public final Object helpContent;

  public final TextView helpTitle;

  /**
   * Variant 3, used by bind. Arguments map to the same-named fields in order.
   */
  public RatingBinding(LinearLayout rootView, LinearLayout rateLayout, RatingBar ratingBar,
      TextView rateText, TextView ratingText, TextView helpContent, TextView helpTitle) {
    this.variant = 3;
    this.rootView = rootView;
    this.rateLayout = rateLayout;
    this.ratingBar = ratingBar;
    this.rateText = rateText;
    this.ratingText = ratingText;
    this.helpContent = helpContent;
    this.helpTitle = helpTitle;
  }

  /**
   * Variant 4. The constructors share a parameter count, so the static argument types select which
   * one runs. Parameter order differs from the fields; for example, the fifth argument, a
   * ConstraintLayout, is stored as ratingText.
   */
  public RatingBinding(ConstraintLayout rootView, AppCompatImageView rateLayout,
      MyTextView helpTitle, MyTextView ratingBar, ConstraintLayout ratingText,
      MyTextView helpContent, AppCompatImageView rateText) {
    this.variant = 4;
    this.rootView = rootView;
    this.rateLayout = rateLayout;
    this.helpTitle = helpTitle;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.helpContent = helpContent;
    this.rateText = rateText;
  }

  /**
   * Variant 2. Here the second argument becomes ratingBar and the fourth becomes rateLayout, the
   * reverse of variant 4's placement.
   */
  public RatingBinding(ConstraintLayout rootView, ImageView ratingBar, MyTextView helpTitle,
      MyTextView rateLayout, TextView rateText, MyTextView helpContent, ImageView ratingText) {
    this.variant = 2;
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.helpTitle = helpTitle;
    this.rateLayout = rateLayout;
    this.rateText = rateText;
    this.helpContent = helpContent;
    this.ratingText = ratingText;
  }

  /**
   * Variant 1 stores four nested bindings instead of views. rateLayout, ratingBar, ratingText and
   * helpContent must therefore be cast to those binding classes, not to widgets.
   */
  public RatingBinding(RelativeLayout rootView, ContainerBinding rateLayout,
      FingerprintSettingsBinding ratingBar, MultiViewBinding ratingText,
      PinTabBinding helpContent, MyScrollView rateText, MyTextView helpTitle) {
    this.variant = 1;
    this.rootView = rootView;
    this.rateLayout = rateLayout;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.helpContent = helpContent;
    this.rateText = rateText;
    this.helpTitle = helpTitle;
  }

  /**
   * Variant 0, the card-rooted form. Here helpContent holds an animation view and rateLayout holds
   * a button.
   */
  public RatingBinding(CardView rootView, AppCompatButton rateLayout, ImageView ratingBar,
      LottieAnimationView helpContent, MyTextView helpTitle, TextView rateText,
      ImageView ratingText) {
    this.variant = 0;
    this.rootView = rootView;
    this.rateLayout = rateLayout;
    this.ratingBar = ratingBar;
    this.helpContent = helpContent;
    this.helpTitle = helpTitle;
    this.rateText = rateText;
    this.ratingText = ratingText;
  }

  /**
   * Takes a root that is already inflated, so nothing is added to any parent. Each child is looked
   * up in turn, and the first null leaves the block with id naming that view.
   */
  public static RatingBinding bind(View root) {
    int id = ResourceIds.ll_rate;
    missingId: {
      LinearLayout llRate = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llRate == null) {
        break missingId;
      }
      id = ResourceIds.rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(root, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = ResourceIds.tv_rate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvRate == null) {
        break missingId;
      }
      id = ResourceIds.tv_rating;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvRating == null) {
        break missingId;
      }
      id = ResourceIds.tv_theme_help_content;
      TextView tvThemeHelpContent = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvThemeHelpContent == null) {
        break missingId;
      }
      id = ResourceIds.tv_theme_help_title;
      TextView tvThemeHelpTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvThemeHelpTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or the cast throws ClassCastException.
      return new RatingBinding((LinearLayout) root, llRate, ratingBar, tvRate, tvRating,
          tvThemeHelpContent, tvThemeHelpTitle);
    }
    // Converts the failing ID to its resource name for the message; an unknown ID makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Works only when the root is a ConstraintLayout, which the constructors give to variants 2 and
   * 4. For variants 0, 1 or 3 it throws ClassCastException.
   */
  public ConstraintLayout getConstraintRoot() {
    return (ConstraintLayout) rootView;
  }

  @Override
  public View getRoot() {
    // Each case casts the stored root to the class expected for that variant. Variant 3 from bind
    // returns the LinearLayout, and variant 4 falls through to the default ConstraintLayout case.
    switch (variant) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return getConstraintRoot();
      case 3:
        return (LinearLayout) rootView;
      default:
        return getConstraintRoot();
    }
  }
}
