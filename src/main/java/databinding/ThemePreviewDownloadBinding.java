/*
 * Holds the theme preview screen's toolbar and preview list, plus four nested bindings for the
 * download button, rating, recommended themes and native ad, so each part's inner views are
 * reached through its own binding. It is built only through the public constructor, which stores
 * what it is given.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.MultiViewBinding;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.RatingBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_theme_preview_download: the preview list and toolbar with the download
 * button, theme info, recommended themes and native ad parts.
 */
public final class ThemePreviewDownloadBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MultiViewBinding downloadBinding;

    @NonNull
    public final RatingBinding rateBinding;

    @NonNull
    public final ContainerBinding recommendBinding;

    /**
     * Each nested part is held as its binding object, so callers reach the part's views through it
     * instead of finding them again by id.
     */
    @NonNull
    public final NativeAdBinding nativeAdBinding;

    @NonNull
    public final MaterialToolbar previewToolbar;

    @NonNull
    public final RecyclerView themePreview;

    /**
     * The root is a ConstraintLayout, and getRoot returns it with that type, so callers need no
     * cast.
     */
    public ThemePreviewDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull MultiViewBinding downloadBinding, @NonNull RatingBinding rateBinding, @NonNull ContainerBinding recommendBinding, @NonNull NativeAdBinding nativeAdBinding, @NonNull MaterialToolbar previewToolbar, @NonNull RecyclerView themePreview) {
        this.rootView = rootView;
        this.downloadBinding = downloadBinding;
        this.rateBinding = rateBinding;
        this.recommendBinding = recommendBinding;
        this.nativeAdBinding = nativeAdBinding;
        this.previewToolbar = previewToolbar;
        this.themePreview = themePreview;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
