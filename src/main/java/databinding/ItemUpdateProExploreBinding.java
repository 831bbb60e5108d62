/*
 * Binds an already inflated remove-ads card: bind finds the no-ads message by id and returns it
 * together with the root cast to ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

/**
 * Binding for item_update_pro_explore as the More tab includes it: the remove-ads card and its
 * "no ads" line.
 */
public final class ItemUpdateProExploreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessageNoAds;

    public ItemUpdateProExploreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessageNoAds) {
        this.rootView = rootView;
        this.tvMessageNoAds = tvMessageNoAds;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view must already exist, for example inside an including layout; this class has bind and
     * no inflate.
     */
    @NonNull
    public static ItemUpdateProExploreBinding bind(@NonNull View rootView) {
        TextView tvMessageNoAds = ViewBindings.findChildViewById(rootView, ResourceIds.tv_message_no_ads);
        if (tvMessageNoAds == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ResourceIds.tv_message_no_ads));
        }
        // The root cast is unchecked, so a root that is not a ConstraintLayout throws
        // ClassCastException even after the child lookup succeeds.
        return new ItemUpdateProExploreBinding((ConstraintLayout) rootView, tvMessageNoAds);
    }
}
