/*
 * Binds the passcode lock card from its root view: bind looks up the enable text, then the
 * maybe-later text, and builds the object when both exist. Otherwise it throws naming the one
 * missing. FragmentConversationBinding.bind calls it on the view found under layout_passcode_lock,
 * so a failure here also surfaces from that bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyTextView;

import app.resources2.ResourceIds;

/**
 * Binding for layout_passcode_lock: the card offering the passcode lock.
 */
public final class LayoutPasscodeLockBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MyTextView tvEnableApplicationLock;

    @NonNull
    public final MyTextView tvMaybeLater;

    public LayoutPasscodeLockBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvEnableApplicationLock, @NonNull MyTextView tvMaybeLater) {
        this.rootView = rootView;
        this.tvEnableApplicationLock = tvEnableApplicationLock;
        this.tvMaybeLater = tvMaybeLater;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPasscodeLockBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the final throw names the missing view. For
        // example, with the enable text present but not the later text, id is tv_maybe_later.
        int id = ResourceIds.tv_enable_application_lock;
        MyTextView enable = ViewBindings.findChildViewById(view, id);
        if (enable != null) {
            id = ResourceIds.tv_maybe_later;
            MyTextView later = ViewBindings.findChildViewById(view, id);
            if (later != null) {
                // Casts the root to LinearLayout; an include whose root is another type fails here
                // with ClassCastException.
                return new LayoutPasscodeLockBinding((LinearLayout) view, enable, later);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
