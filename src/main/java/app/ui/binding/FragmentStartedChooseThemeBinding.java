/*
 * Binds the first-run theme picker: inflate builds the layout and bind finds the five required
 * children one by one. At the first absent id, bind throws the exception built by missing. The
 * native ad container is wrapped in its own NativeAdSmallBinding. Fields are final and set once in
 * the constructor, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.resources2.Layout;
import app.resources2.ResourceIds;
import com.android.messenger.color.core.ui.views.IndicatorStartCustom;

/**
 * Binding for fragment_started_choose_theme: the pager of sample themes, its indicator, the next
 * button and the download progress.
 */
public final class FragmentStartedChooseThemeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View downloadProgress;

    @NonNull
    public final IndicatorStartCustom indicator;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Holds the NativeAdSmallBinding built from the view found under native_container_small,
     * rather than that view itself.
     */
    @NonNull
    public final NativeAdSmallBinding nativeContainerSmall;

    public FragmentStartedChooseThemeBinding(@NonNull ConstraintLayout rootView, @NonNull View downloadProgress, @NonNull IndicatorStartCustom indicator, @NonNull ImageView ivNext, @NonNull ViewPager2 viewPager2, @NonNull NativeAdSmallBinding nativeContainerSmall) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.indicator = indicator;
        this.ivNext = ivNext;
        this.viewPager2 = viewPager2;
        this.nativeContainerSmall = nativeContainerSmall;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStartedChooseThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here. When attachToParent is true it must be
        // non-null, because addView below is called on it.
        View root = inflater.inflate(Layout.fragment_started_choose_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentStartedChooseThemeBinding bind(@NonNull View rootView) {
        // Each check reports its own id, and failures are found in the order written. So a missing
        // download_progress is reported before the indicator is ever searched.
        View downloadProgress = ViewBindings.findChildViewById(rootView, ResourceIds.download_progress);
        if (downloadProgress == null) {
            throw missing(rootView, ResourceIds.download_progress);
        }
        IndicatorStartCustom indicator = ViewBindings.findChildViewById(rootView, ResourceIds.indicator);
        if (indicator == null) {
            throw missing(rootView, ResourceIds.indicator);
        }
        ImageView ivNext = ViewBindings.findChildViewById(rootView, ResourceIds.iv_next);
        if (ivNext == null) {
            throw missing(rootView, ResourceIds.iv_next);
        }
        // The field viewPager2 is filled from the view_page id.
        ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, ResourceIds.view_page);
        if (viewPager2 == null) {
            throw missing(rootView, ResourceIds.view_page);
        }
        View nativeContainerSmallView = ViewBindings.findChildViewById(rootView, ResourceIds.native_container_small);
        if (nativeContainerSmallView == null) {
            throw missing(rootView, ResourceIds.native_container_small);
        }
        // The root is cast to ConstraintLayout here, so a wrong root type throws
        // ClassCastException. NativeAdSmallBinding.bind runs only after all five lookups have
        // passed.
        return new FragmentStartedChooseThemeBinding((ConstraintLayout) rootView, downloadProgress, indicator, ivNext, viewPager2, NativeAdSmallBinding.bind(nativeContainerSmallView));
    }

    /**
     * Builds the exception instead of throwing it, so each call site reads throw missing(...) and
     * the compiler treats that branch as ending.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
