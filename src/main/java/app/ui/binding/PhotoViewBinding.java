/*
 * Pairs the ConstraintLayout root of the photo viewer with its pager and close button as final
 * fields. There is no inflate or bind step, so whoever constructs it must already hold all three
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for fragment_photo_view: the pager of full-screen theme images and its close button.
 */
public final class PhotoViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * ViewPager2 shows nothing until an adapter is set. This binding sets none, so the code that
     * uses it must supply one.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageView closeButton;

    public PhotoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.pager = pager;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
