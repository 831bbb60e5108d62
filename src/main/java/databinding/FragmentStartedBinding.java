/*
 * Binds the onboarding layout. inflate builds the tree and hands it to bind, which finds the
 * indicator, next button, ad container and pager by id and returns them in one object. The ad
 * container is wrapped in its own NativeAdFullBinding, so its inner views are reached through
 * nativeContainer. bind also works on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout that holds all four ids.
 */
package databinding;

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
import app.ui.binding.NativeAdFullBinding;
import com.android.messenger.color.core.ui.views.IndicatorStartCustom;

/**
 * Binding for fragment_started: the onboarding pages, their step indicator, the next button and
 * the native ad slot.
 */
public final class FragmentStartedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IndicatorStartCustom indicator;

    @NonNull
    public final ImageView ivNextPage;

    /**
     * A nested binding rather than a view; its own views come from NativeAdFullBinding.bind, run
     * on the container found by id.
     */
    @NonNull
    public final NativeAdFullBinding nativeContainer;

    @NonNull
    public final ViewPager2 viewPage;

    public FragmentStartedBinding(@NonNull ConstraintLayout rootView, @NonNull IndicatorStartCustom indicator, @NonNull ImageView ivNextPage, @NonNull NativeAdFullBinding nativeContainer, @NonNull ViewPager2 viewPage) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivNextPage = ivNextPage;
        this.nativeContainer = nativeContainer;
        this.viewPage = viewPage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.fragment_started, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup are split, so the same checks run whether the tree came from here
        // or from a caller.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentStartedBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first absent id, so a layout lacking both the
        // indicator and the pager reports only the indicator.
        IndicatorStartCustom indicator = ViewBindings.findChildViewById(rootView, ResourceIds.indicator);
        if (indicator == null) {
            throw missing(rootView, ResourceIds.indicator);
        }
        ImageView ivNextPage = ViewBindings.findChildViewById(rootView, ResourceIds.iv_next_page);
        if (ivNextPage == null) {
            throw missing(rootView, ResourceIds.iv_next_page);
        }
        View nativeContainerView = ViewBindings.findChildViewById(rootView, ResourceIds.native_container);
        if (nativeContainerView == null) {
            throw missing(rootView, ResourceIds.native_container);
        }
        NativeAdFullBinding nativeContainer = NativeAdFullBinding.bind(nativeContainerView);
        ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, ResourceIds.view_page);
        if (viewPage == null) {
            throw missing(rootView, ResourceIds.view_page);
        }
        // The root is cast without a check; a root of any other type throws ClassCastException
        // here.
        return new FragmentStartedBinding((ConstraintLayout) rootView, indicator, ivNextPage, nativeContainer, viewPage);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
