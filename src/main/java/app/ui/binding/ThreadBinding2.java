/*
 * Binds the thread fragment from a table of IDs. bind looks up each entry of IDS under the root in
 * order, fails on the first null, and collects the results into an array whose slot 0 is the root.
 * The private constructor reads that array by fixed index and groups the banner, reply-disabled
 * and picker views into small holder classes. It also takes the two nested bindings that bind
 * built from slots 13 and 14. The order of IDS and the constructor's indexes form one contract:
 * moving an entry in one without the other casts the wrong view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyAutoCompleteTextView;
import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * fragment_thread: the toolbar, the people being added, the blocked-number banner, the native ad,
 * the messages, the "can't reply" note and the composer.
 */
public final class ThreadBinding2 implements ViewBinding {

    /** The banner of a blocked sender, with its unblock button. */
    public static final class Banner {
        @NonNull public final CardView rootView;
        @NonNull public final TextView unblockButton;

        /**
         * Package-private, so holders are created only from inside app.ui.binding, here by the
         * constructor below.
         */
        Banner(@NonNull CardView rootView, @NonNull TextView unblockButton) {
            this.rootView = rootView;
            this.unblockButton = unblockButton;
        }
    }

    /** The note shown instead of the composer for a sender that takes no replies. */
    public static final class ReplyDisabled {
        @NonNull public final RelativeLayout root;
        @NonNull public final AppCompatImageView searchButton;

        ReplyDisabled(@NonNull RelativeLayout root, @NonNull AppCompatImageView searchButton) {
            this.root = root;
            this.searchButton = searchButton;
        }
    }

    /** The card of attachment kinds to pick from. */
    public static final class Picker {
        @NonNull public final MaterialCardView root;

        Picker(@NonNull MaterialCardView root) {
            this.root = root;
        }
    }

    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final MaterialToolbar threadToolbar;
    @NonNull public final MyRecyclerView messagesList;
    @NonNull public final AttachmentPickerBinding messageHolder;
    @NonNull public final RelativeLayout threadAddContacts;
    @NonNull public final MyAutoCompleteTextView addContactOrNumber;
    @NonNull public final ImageView confirmInsertedNumber;
    @NonNull public final View confirmManageContacts;
    @NonNull public final LinearLayout selectedContacts;
    @NonNull public final Banner blockedNumberBanner;
    @NonNull public final NativeAdSmallBinding nativeAdHolder;
    @NonNull public final ReplyDisabled searchHolder;
    @NonNull public final Picker picker;

    /**
     * Slot n holds the view of IDS[n - 1]. For example, views[8] is llBlockView and views[9] is
     * tv_unblock, the two parts of the banner. A view whose type differs from its cast throws
     * ClassCastException here.
     */
    private ThreadBinding2(View[] views, AttachmentPickerBinding messageHolder, NativeAdSmallBinding nativeAdHolder) {
        rootView = (CoordinatorLayout) views[0];
        threadToolbar = (MaterialToolbar) views[1];
        messagesList = (MyRecyclerView) views[2];
        threadAddContacts = (RelativeLayout) views[3];
        addContactOrNumber = (MyAutoCompleteTextView) views[4];
        confirmInsertedNumber = (ImageView) views[5];
        // Kept as a plain View, so it takes no cast and accepts any view type.
        confirmManageContacts = views[6];
        selectedContacts = (LinearLayout) views[7];
        blockedNumberBanner = new Banner((CardView) views[8], (TextView) views[9]);
        searchHolder = new ReplyDisabled((RelativeLayout) views[10], (AppCompatImageView) views[11]);
        picker = new Picker((MaterialCardView) views[12]);
        this.messageHolder = messageHolder;
        this.nativeAdHolder = nativeAdHolder;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** The native ad holder, under the name the ad collectors use. */
    @NonNull
    public NativeAdSmallBinding getAdsBinding() {
        return nativeAdHolder;
    }

    /**
     * Fourteen IDs. bind sizes its array at IDS.length + 1 to leave slot 0 for the root, which is
     * why each ID's slot is its index plus one.
     */
    private static final int[] IDS = {
            ResourceIds.thread_toolbar, ResourceIds.thread_messages_list, ResourceIds.thread_add_contacts,
            ResourceIds.add_contact_or_number, ResourceIds.confirm_inserted_number, ResourceIds.confirm_manage_contacts,
            ResourceIds.selected_contacts, ResourceIds.llBlockView, ResourceIds.tv_unblock, ResourceIds.search_holder,
            ResourceIds.reply_disabled_info, ResourceIds.attachment_picker, ResourceIds.message_holder,
            ResourceIds.native_container_small
    };

    @NonNull
    public static ThreadBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is built detached so that bind runs on it the same way with or without a
        // parent. attachToParent takes effect only when parent is non-null, so a null parent with
        // true still returns a detached root.
        View root = inflater.inflate(Layout.fragment_thread, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required; the first one missing is named in the exception. */
    @NonNull
    public static ThreadBinding2 bind(@NonNull View rootView) {
        // views[0] is the root itself, not a looked-up child, so it goes in before the loop.
        View[] views = new View[IDS.length + 1];
        views[0] = rootView;
        for (int i = 0; i < IDS.length; i++) {
            views[i + 1] = ViewBindings.findChildViewById(rootView, IDS[i]);
            if (views[i + 1] == null) {
                // The message names IDS[i], the first ID that was not found. No ID after it is
                // looked up.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(IDS[i]));
            }
        }
        // message_holder in slot 13 and native_container_small in slot 14 are passed to the nested
        // bindings' bind methods. Those calls run only after all fourteen lookups succeeded.
        return new ThreadBinding2(views, AttachmentPickerBinding.bind(views[13]), NativeAdSmallBinding.bind(views[14]));
    }
}
