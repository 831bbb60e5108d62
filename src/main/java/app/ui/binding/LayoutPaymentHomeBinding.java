/*
 * Holds the views of the remove-ads banner as typed fields so callers need no repeated lookups.
 * bind only finds the close icon and the unlock text under a root it is given, then wraps all
 * three views; it inflates nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyTextView;

import app.resources2.ResourceIds;

/**
 * Binding for layout_payment_home: the remove-ads banner with its close button.
 */
public final class LayoutPaymentHomeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClosePayment;

    @NonNull
    public final MyTextView tvUnlockVip;

    public LayoutPaymentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClosePayment, @NonNull MyTextView tvUnlockVip) {
        this.rootView = rootView;
        this.ivClosePayment = ivClosePayment;
        this.tvUnlockVip = tvUnlockVip;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPaymentHomeBinding bind(@NonNull View view) {
        // id is set just before each lookup and left alone on success, so at the throw it still
        // names the view that failed. For example, if the close icon is found and tv_unlock_vip is
        // not, the message names tv_unlock_vip.
        int id = ResourceIds.iv_close_payment;
        ImageView close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = ResourceIds.tv_unlock_vip;
            MyTextView unlock = ViewBindings.findChildViewById(view, id);
            if (unlock != null) {
                // The root is cast without a check, so a root of another type throws
                // ClassCastException instead of the missing-view error.
                return new LayoutPaymentHomeBinding((RelativeLayout) view, close, unlock);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
