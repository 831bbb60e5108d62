/*
 * Holds a ConstraintLayout root and a zoomable PhotoView from the PhotoView library. No factory is
 * present, so callers pass both views already found in the inflated layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoViewBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PhotoView photoView;

    public PhotoViewBinding2(ConstraintLayout constraintLayout, PhotoView photoView) {
        this.rootView = constraintLayout;
        this.photoView = photoView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
