/*
 * Holds the RelativeLayout root and one ImageView of an overlay layout. No inflate or bind factory
 * is present, so whoever constructs it passes both views already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imageView;

    public ImageOverlayBinding(RelativeLayout relativeLayout, ImageView imageView) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
