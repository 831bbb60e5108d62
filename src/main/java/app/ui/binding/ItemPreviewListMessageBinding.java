/*
 * Binds the preview-list-message layout, whose inflated root is a MaterialCardView that contains a
 * separate ConstraintLayout main view. inflate looks up every required child by ID in a fixed
 * order and stops at the first one that is missing, throwing a NullPointerException that names it;
 * otherwise it builds a variant-0 binding. A second constructor builds variant 1 from a
 * ConstraintLayout-rooted tree of LinearLayouts and AppCompat widgets, and the loosely typed
 * fields let both variants fit. getRoot chooses the root by variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.Layout;
import app.resources2.ResourceIds;
import com.android.messenger.color.core.ui.views.ItemMessagePreview;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

public final class ItemPreviewListMessageBinding implements ViewBinding {
  // Tells which of the two layouts this binding wraps (0 = preview list message).
  public final int variant;

  /**
   * In variant 0 this is the main_view child found inside the card, not the root. In variant 1 it
   * is the root.
   */
  public final ConstraintLayout mainView;

  /**
   * Holds the inflated card root for variant 0, while variant 1 stores a LinearLayout here. This
   * field is typed ViewGroup so it can take either.
   */
  public final ViewGroup cardRoot;

  public final ImageView contactImage;

  /**
   * This field is typed View because variant 0 passes an image view and variant 1 passes an
   * AppCompatTextView, so callers must cast it by variant.
   */
  public final View fabImage;

  public final View backgroundImage;

  public final ImageView badgeImage;

  public final View bottomBarImage;

  public final View dotsImage;

  public final ImageView messageImage;

  public final View moreImage;

  public final View themeImage;

  /**
   * Holds the search CardView in variant 0 but an image view in variant 1.
   */
  public final View searchCard;

  /**
   * All eight message fields hold ItemMessagePreview views in variant 0. In variant 1 they receive
   * a mix of image, text and LinearLayout views, and the three ViewGroup-typed ones get the
   * LinearLayouts.
   */
  public final View messageOne;

  public final ViewGroup messageTwo;

  public final View messageThree;

  public final View messageFour;

  public final ViewGroup messageFive;

  public final View messageSix;

  public final View messageSeven;

  public final ViewGroup messageEight;

  public final View opacityView;

  public final TextView contactText;

  /**
   * This field is declared as View so it can take variant 1's LinearLayout as well as variant 0's
   * TextView.
   */
  public final View messText;

  public final View moreText;

  public final TextView themeText;

  /**
   * Builds variant 1. Arguments map to the same-named fields in order, and getRoot later returns
   * mainView as the root.
   */
  public ItemPreviewListMessageBinding(ConstraintLayout mainView, LinearLayout cardRoot,
      AppCompatImageView contactImage, AppCompatTextView fabImage, LinearLayout backgroundImage,
      AppCompatImageView badgeImage, AppCompatTextView bottomBarImage, LinearLayout dotsImage,
      AppCompatImageView messageImage, AppCompatTextView moreImage, LinearLayout themeImage,
      AppCompatImageView searchCard, AppCompatTextView messageOne, LinearLayout messageTwo,
      AppCompatImageView messageThree, AppCompatTextView messageFour, LinearLayout messageFive,
      AppCompatImageView messageSix, AppCompatTextView messageSeven, LinearLayout messageEight,
      AppCompatImageView opacityView, AppCompatTextView contactText, LinearLayout messText,
      AppCompatImageView moreText, AppCompatTextView themeText) {
    this.variant = 1;
    this.mainView = mainView;
    this.cardRoot = cardRoot;
    this.contactImage = contactImage;
    this.fabImage = fabImage;
    this.backgroundImage = backgroundImage;
    this.badgeImage = badgeImage;
    this.bottomBarImage = bottomBarImage;
    this.dotsImage = dotsImage;
    this.messageImage = messageImage;
    this.moreImage = moreImage;
    this.themeImage = themeImage;
    this.searchCard = searchCard;
    this.messageOne = messageOne;
    this.messageTwo = messageTwo;
    this.messageThree = messageThree;
    this.messageFour = messageFour;
    this.messageFive = messageFive;
    this.messageSix = messageSix;
    this.messageSeven = messageSeven;
    this.messageEight = messageEight;
    this.opacityView = opacityView;
    this.contactText = contactText;
    this.messText = messText;
    this.moreText = moreText;
    this.themeText = themeText;
  }

  /**
   * Builds variant 0 for inflate. Unlike the field list, the parameters start with the card root
   * and take mainView ninth, so call sites must follow this order.
   */
  public ItemPreviewListMessageBinding(MaterialCardView cardRoot, ImageView contactImage,
      ImageView fabImage, CardView searchCard, ImageView backgroundImage, ImageView badgeImage,
      ImageView bottomBarImage, ImageView dotsImage, ConstraintLayout mainView,
      ImageView messageImage, ItemMessagePreview messageOne, ItemMessagePreview messageTwo,
      ItemMessagePreview messageThree, ItemMessagePreview messageFour,
      ItemMessagePreview messageFive, ItemMessagePreview messageSix,
      ItemMessagePreview messageSeven, ItemMessagePreview messageEight, ImageView moreImage,
      View opacityView, ImageView themeImage, TextView contactText, TextView messText,
      TextView moreText, TextView themeText) {
    this.variant = 0;
    this.cardRoot = cardRoot;
    this.contactImage = contactImage;
    this.fabImage = fabImage;
    this.searchCard = searchCard;
    this.backgroundImage = backgroundImage;
    this.badgeImage = badgeImage;
    this.bottomBarImage = bottomBarImage;
    this.dotsImage = dotsImage;
    this.mainView = mainView;
    this.messageImage = messageImage;
    this.messageOne = messageOne;
    this.messageTwo = messageTwo;
    this.messageThree = messageThree;
    this.messageFour = messageFour;
    this.messageFive = messageFive;
    this.messageSix = messageSix;
    this.messageSeven = messageSeven;
    this.messageEight = messageEight;
    this.moreImage = moreImage;
    this.opacityView = opacityView;
    this.themeImage = themeImage;
    this.contactText = contactText;
    this.messText = messText;
    this.moreText = moreText;
    this.themeText = themeText;
  }

  /**
   * Variant 0 returns the card because there the main view is only a child of it. Any other
   * variant, such as 1, returns mainView.
   */
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return cardRoot;
      default:
        return mainView;
    }
  }

  /**
   * Inflates with attachToRoot false, so the caller decides when to add the card to parent. The
   * returned binding is always variant 0.
   */
  public static ItemPreviewListMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(Layout.item_preview_list_message, parent, false);
    // id is reassigned before every lookup, so when a lookup returns null and the block is left,
    // id still names that view.
    int id = ResourceIds.contact;
    // Breaking out of this labeled block skips the return and lands on the error path after it.
    missingId: {
      ImageView contactImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (contactImage == null) {
        break missingId;
      }
      id = ResourceIds.conversations_fab;
      ImageView fabImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (fabImage == null) {
        break missingId;
      }
      id = ResourceIds.cv_search;
      CardView cvSearch = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvSearch == null) {
        break missingId;
      }
      id = ResourceIds.image_background_holder;
      ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageBackground == null) {
        break missingId;
      }
      id = ResourceIds.iv_badge_message;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (badgeImage == null) {
        break missingId;
      }
      id = ResourceIds.iv_bottom_bar;
      ImageView bottomBarImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (bottomBarImage == null) {
        break missingId;
      }
      id = ResourceIds.iv_dots;
      ImageView dotsImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (dotsImage == null) {
        break missingId;
      }
      // main_view is looked up as a descendant rather than taken from root. It becomes mainView,
      // while the root card becomes cardRoot.
      id = ResourceIds.main_view;
      ConstraintLayout rootView = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (rootView == null) {
        break missingId;
      }
      id = ResourceIds.message;
      ImageView messageImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (messageImage == null) {
        break missingId;
      }
      // Each of the eight preview rows is required. For example, a missing third row ends the
      // block with id equal to messsage_3.
      id = ResourceIds.messsage_1;
      ItemMessagePreview message1 = (ItemMessagePreview) ViewBindings.findChildViewById(root, id);
      if (message1 == null) {
        break missingId;
      }
      id = ResourceIds.messsage_2;
      ItemMessagePreview message2 = (ItemMessagePreview) ViewBindings.findChildViewById(root, id);
      if (message2 == null) {
        break missingId;
      }
      id = ResourceIds.messsage_3;
      ItemMessagePreview message3 = (ItemMessagePreview) ViewBindings.findChildViewById(root, id);
      if (message3 == null) {
        break missingId;
      }
      id = ResourceIds.messsage_4;
      ItemMessagePreview message4 = (ItemMessagePreview) ViewBindings.findChildViewById(root, id);
      if (message4 == null) {
        break missingId;
      }
      id = ResourceIds.messsage_5;
      ItemMessagePreview message5 = (ItemMessagePreview) ViewBindings.findChildViewById(root, id);
      if (message5 == null) {
        break missingId;
      }
      id = ResourceIds.messsage_6;
      ItemMessagePreview message6 = (ItemMessagePreview) ViewBindings.findChildViewById(root, id);
      if (message6 == null) {
        break missingId;
      }
      id = ResourceIds.messsage_7;
      ItemMessagePreview message7 = (ItemMessagePreview) ViewBindings.findChildViewById(root, id);
      if (message7 == null) {
        break missingId;
      }
      id = ResourceIds.messsage_8;
      ItemMessagePreview message8 = (ItemMessagePreview) ViewBindings.findChildViewById(root, id);
      if (message8 == null) {
        break missingId;
      }
      id = ResourceIds.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(root, id);
      if (more == null) {
        break missingId;
      }
      id = ResourceIds.opacity_view;
      // There is no cast here because opacityView is stored as a plain View, so any view type with
      // this ID is accepted.
      View opacityView = ViewBindings.findChildViewById(root, id);
      if (opacityView == null) {
        break missingId;
      }
      id = ResourceIds.theme;
      ImageView theme = (ImageView) ViewBindings.findChildViewById(root, id);
      if (theme == null) {
        break missingId;
      }
      id = ResourceIds.tv_contact;
      TextView tvContact = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContact == null) {
        break missingId;
      }
      id = ResourceIds.tv_mess;
      TextView tvMess = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMess == null) {
        break missingId;
      }
      id = ResourceIds.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMore == null) {
        break missingId;
      }
      id = ResourceIds.tv_theme;
      TextView tvTheme = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTheme == null) {
        break missingId;
      }

      // root is cast to MaterialCardView, so a different top-level element throws
      // ClassCastException. The argument order follows the variant-0 constructor; for example,
      // rootView goes ninth into mainView, and more and theme go to moreImage and themeImage.
      return new ItemPreviewListMessageBinding((MaterialCardView) root, contactImage, fabImage,
          cvSearch, imageBackground, badgeImage, bottomBarImage, dotsImage, rootView, messageImage,
          message1, message2, message3, message4, message5, message6, message7,
          message8, more, opacityView, theme, tvContact, tvMess, tvMore, tvTheme);
    }
    // getResourceName gives the full resource name of the failing ID for the message. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = root.getResources().getResourceName(id);
    // Because a missing view ends in this exception, a binding returned by inflate has all 25 view
    // fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
