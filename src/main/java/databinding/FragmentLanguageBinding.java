/*
 * Gives typed access to the views of the language screen. inflate creates the layout and hands its
 * root to bind, which looks up four children by ID, wraps the two ad containers in their own
 * nested bindings and builds the binding. The first absent view ends this with a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.Layout;
import app.resources2.ResourceIds;
import app.ui.binding.NativeAdFullBinding;
import app.ui.binding.NativeAdSmallBinding;

/**
 * Binding for fragment_language: the language list, the next button and the two native ad slots.
 */
public final class FragmentLanguageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final NativeAdFullBinding nativeContainer;

    @NonNull
    public final NativeAdSmallBinding nativeContainerSmall;

    @NonNull
    public final RecyclerView rvLanguageList;

    public FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext, @NonNull NativeAdFullBinding nativeContainer, @NonNull NativeAdSmallBinding nativeContainerSmall, @NonNull RecyclerView rvLanguageList) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.nativeContainer = nativeContainer;
        this.nativeContainerSmall = nativeContainerSmall;
        this.rvLanguageList = rvLanguageList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent, which may be null, only provides layout
        // parameters; with attachToParent true the root is added by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(Layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentLanguageBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order: iv_next, native_container, native_container_small,
        // rv_language_list. The first null stops bind, so only that ID is reported even if several
        // are missing.
        ImageView ivNext = ViewBindings.findChildViewById(rootView, ResourceIds.iv_next);
        if (ivNext == null) {
            throw missing(rootView, ResourceIds.iv_next);
        }
        View nativeContainerView = ViewBindings.findChildViewById(rootView, ResourceIds.native_container);
        if (nativeContainerView == null) {
            throw missing(rootView, ResourceIds.native_container);
        }
        // Each ad container is wrapped right after its own lookup, so a failure inside
        // NativeAdFullBinding.bind surfaces before the later IDs are looked up.
        NativeAdFullBinding nativeContainer = NativeAdFullBinding.bind(nativeContainerView);
        View nativeContainerSmallView = ViewBindings.findChildViewById(rootView, ResourceIds.native_container_small);
        if (nativeContainerSmallView == null) {
            throw missing(rootView, ResourceIds.native_container_small);
        }
        NativeAdSmallBinding nativeContainerSmall = NativeAdSmallBinding.bind(nativeContainerSmallView);
        RecyclerView rvLanguageList = ViewBindings.findChildViewById(rootView, ResourceIds.rv_language_list);
        if (rvLanguageList == null) {
            throw missing(rootView, ResourceIds.rv_language_list);
        }
        // The root must be a ConstraintLayout; another type throws ClassCastException here, after
        // all four children were found.
        return new FragmentLanguageBinding((ConstraintLayout) rootView, ivNext, nativeContainer, nativeContainerSmall, rvLanguageList);
    }

    /**
     * Builds the exception but does not throw it; each caller throws it, so every null branch ends
     * at its own throw.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
