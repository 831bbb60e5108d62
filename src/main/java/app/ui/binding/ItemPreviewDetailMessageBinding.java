/*
 * Binds the preview-detail-message layout. inflate creates the view tree, looks up each required
 * child by resource ID, and builds a variant-0 binding around the MaterialCardView root. A second
 * constructor builds variant 1 from a plain CardView tree whose children have other types, which
 * is why several fields are declared as View or ViewGroup rather than a concrete widget. If a
 * required child is missing, inflate stops at the first gap and throws a NullPointerException
 * naming that ID. Fields are set once and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.resources2.Layout;
import app.resources2.ResourceIds;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

public final class ItemPreviewDetailMessageBinding implements ViewBinding {
  // Tells which of the two layouts this binding wraps (0 = preview detail message).
  public final int variant;

  public final CardView rootView;

  public final CardView cardInput;

  public final ImageView imageBackground;

  public final View cardAttachment;

  /**
   * This field is a ViewGroup because variant 1 stores a RelativeLayout here and variant 0 stores
   * a LinearLayout.
   */
  public final ViewGroup threadToolbar;

  /**
   * icon, imagePin and imageRead are typed View because variant 1 passes TextViews here while
   * variant 0 passes image views. Callers must cast them according to variant.
   */
  public final View icon;

  public final View imagePin;

  public final View imageRead;

  public final TextView messageReceiver;

  public final TextView messageReceiverTwo;

  public final TextView messageReceiverThree;

  public final TextView messageSend;

  public final TextView messageSendTwo;

  public final TextView timeSend;

  public final LinearLayout holderBottom;

  /**
   * This field is a ViewGroup so it can hold either variant 1's ConstraintLayout or variant 0's
   * NestedScrollView.
   */
  public final ViewGroup scrollContainer;

  /**
   * Builds variant 1. Every argument goes to the field of the same name, in the order the fields
   * are declared.
   */
  public ItemPreviewDetailMessageBinding(CardView rootView, CardView cardInput,
      ImageView imageBackground, View cardAttachment, RelativeLayout threadToolbar, TextView icon,
      TextView imagePin, TextView imageRead, TextView messageReceiver, TextView messageReceiverTwo,
      TextView messageReceiverThree, TextView messageSend, TextView messageSendTwo,
      TextView timeSend, LinearLayout holderBottom, ConstraintLayout scrollContainer) {
    this.variant = 1;
    this.rootView = rootView;
    this.cardInput = cardInput;
    this.imageBackground = imageBackground;
    this.cardAttachment = cardAttachment;
    this.threadToolbar = threadToolbar;
    this.icon = icon;
    this.imagePin = imagePin;
    this.imageRead = imageRead;
    this.messageReceiver = messageReceiver;
    this.messageReceiverTwo = messageReceiverTwo;
    this.messageReceiverThree = messageReceiverThree;
    this.messageSend = messageSend;
    this.messageSendTwo = messageSendTwo;
    this.timeSend = timeSend;
    this.holderBottom = holderBottom;
    this.scrollContainer = scrollContainer;
  }

  /**
   * Builds variant 0, the form that inflate produces. Its parameters are ordered differently from
   * the fields and from the variant-1 constructor, so a new call must follow this signature
   * exactly rather than the field list.
   */
  public ItemPreviewDetailMessageBinding(MaterialCardView rootView, MaterialCardView cardInput,
      MaterialCardView cardAttachment, LinearLayout holderBottom, AppCompatImageView icon,
      ImageView imageBackground, ImageView imagePin, ImageView imageRead,
      MyTextView messageReceiver, MyTextView messageReceiverTwo, MyTextView messageReceiverThree,
      MyTextView messageSend, MyTextView messageSendTwo, NestedScrollView scrollContainer,
      LinearLayout threadToolbar, MyTextView timeSend) {
    this.variant = 0;
    this.rootView = rootView;
    this.cardInput = rootView;
    this.cardAttachment = cardAttachment;
    this.holderBottom = holderBottom;
    this.icon = cardInput;
    this.imageBackground = imageBackground;
    this.imagePin = imagePin;
    this.imageRead = imageRead;
    this.messageReceiver = messageReceiver;
    this.messageReceiverTwo = messageReceiverTwo;
    this.messageReceiverThree = messageReceiverThree;
    this.messageSend = messageSend;
    this.messageSendTwo = messageSendTwo;
    this.scrollContainer = scrollContainer;
    this.threadToolbar = threadToolbar;
    this.timeSend = timeSend;
  }

  /**
   * Both variants keep the top-level card in rootView, so no variant check is needed here.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters and the caller
   * adds the card itself. The returned binding is always variant 0.
   */
  public static ItemPreviewDetailMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(Layout.item_preview_detail_message, parent, false);
    // id always holds the ID currently being looked up, so after a break it still names the
    // missing view for the error message.
    int id = ResourceIds.cv_input_message;
    // Each break leaves this labeled block early and falls through to the throw below it. Reaching
    // the return means every lookup succeeded.
    missingId: {
      // The cast assumes the layout declares this ID as a MaterialCardView. A view of another type
      // throws ClassCastException before the null check runs, while a null result casts without
      // error.
      MaterialCardView cardInput = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (cardInput == null) {
        break missingId;
      }
      id = ResourceIds.cv_message_attachment;
      MaterialCardView cardAttachment = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (cardAttachment == null) {
        break missingId;
      }
      id = ResourceIds.holder_message_bottom;
      LinearLayout holderBottom = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (holderBottom == null) {
        break missingId;
      }
      id = ResourceIds.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }
      id = ResourceIds.image_background_holder;
      ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageBackground == null) {
        break missingId;
      }
      // The avatar, send-icon, file-name and file-size lookups act only as presence checks: each
      // must find its view or inflation fails, but the binding keeps no reference to them.
      id = ResourceIds.iv_avatar_1;
      ImageView ivAvatar1 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivAvatar1 == null) {
        break missingId;
      }
      id = ResourceIds.iv_avatar_2;
      ImageView ivAvatar2 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivAvatar2 == null) {
        break missingId;
      }
      id = ResourceIds.iv_ghim;
      ImageView ivGhim = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivGhim == null) {
        break missingId;
      }
      id = ResourceIds.iv_message_send;
      ImageView ivMessageSend = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivMessageSend == null) {
        break missingId;
      }
      id = ResourceIds.iv_read_message;
      ImageView ivReadMessage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivReadMessage == null) {
        break missingId;
      }
      id = ResourceIds.message_receiver;
      MyTextView messageReceiver = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (messageReceiver == null) {
        break missingId;
      }
      id = ResourceIds.message_receiver_2;
      MyTextView messageReceiver2 = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (messageReceiver2 == null) {
        break missingId;
      }
      id = ResourceIds.message_receiver_3;
      MyTextView messageReceiver3 = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (messageReceiver3 == null) {
        break missingId;
      }
      id = ResourceIds.message_send;
      MyTextView messageSend = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (messageSend == null) {
        break missingId;
      }
      id = ResourceIds.message_send_2;
      MyTextView messageSend2 = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (messageSend2 == null) {
        break missingId;
      }
      id = ResourceIds.nested_scroll;
      NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(root, id);
      if (nestedScroll == null) {
        break missingId;
      }
      id = ResourceIds.thread_toolbar;
      LinearLayout threadToolbar = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (threadToolbar == null) {
        break missingId;
      }
      id = ResourceIds.tv_name_file;
      TextView tvNameFile = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNameFile == null) {
        break missingId;
      }
      id = ResourceIds.tv_size_file;
      TextView tvSizeFile = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSizeFile == null) {
        break missingId;
      }
      id = ResourceIds.tv_time_send;
      MyTextView tvTimeSend = (MyTextView) ViewBindings.findChildViewById(root, id);
      if (tvTimeSend == null) {
        break missingId;
      }

      // The root itself is cast to MaterialCardView, so the layout's top element must be one. The
      // arguments follow the variant-0 signature; for example, ivGhim becomes imagePin and
      // nestedScroll becomes scrollContainer.
      return new ItemPreviewDetailMessageBinding((MaterialCardView) root, cardInput, cardAttachment,
          holderBottom, icon, imageBackground, ivGhim, ivReadMessage, messageReceiver,
          messageReceiver2, messageReceiver3, messageSend, messageSend2, nestedScroll,
          threadToolbar, tvTimeSend);
    }
    // getResourceName turns the failing numeric ID into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = root.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a binding returned by inflate never lacks
    // any of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
