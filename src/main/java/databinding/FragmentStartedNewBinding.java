/*
 * Binds the newer onboarding layout. inflate builds it and delegates to bind, which looks up six
 * children by id, wraps the two ad containers in their own bindings and returns everything in one
 * object. Each lookup is checked in turn, and the first absent id aborts the bind with a
 * NullPointerException carrying that id's resource name. btnSetDefault and container are kept as
 * plain View, so the layout may use any view type for them without a cast failing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.Layout;
import app.resources2.ResourceIds;
import app.ui.binding.NativeAdFullBinding;
import app.ui.binding.NativeAdSmallBinding;

/**
 * Binding for fragment_started_new: the set-as-default button with its agreement check box and
 * policy links, the content container and the two native ad slots.
 */
public final class FragmentStartedNewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View btnSetDefault;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View container;

    @NonNull
    public final NativeAdFullBinding nativeContainer;

    /**
     * A second nested ad binding, separate from nativeContainer; the two slots are bound
     * independently from their own container views.
     */
    @NonNull
    public final NativeAdSmallBinding nativeContainerSmall;

    @NonNull
    public final TextView tvTermOfServiceAndPolice;

    public FragmentStartedNewBinding(@NonNull ConstraintLayout rootView, @NonNull View btnSetDefault, @NonNull CheckBox checkBox, @NonNull View container, @NonNull NativeAdFullBinding nativeContainer, @NonNull NativeAdSmallBinding nativeContainerSmall, @NonNull TextView tvTermOfServiceAndPolice) {
        this.rootView = rootView;
        this.btnSetDefault = btnSetDefault;
        this.checkBox = checkBox;
        this.container = container;
        this.nativeContainer = nativeContainer;
        this.nativeContainerSmall = nativeContainerSmall;
        this.tvTermOfServiceAndPolice = tvTermOfServiceAndPolice;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStartedNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // At this point the parent only supplies layout params; the attach, when asked for,
        // happens in the next step.
        View root = inflater.inflate(Layout.fragment_started_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentStartedNewBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor's argument order; with check_box and container both
        // absent, for example, only check_box is named in the exception.
        View btnSetDefault = ViewBindings.findChildViewById(rootView, ResourceIds.btn_set_default);
        if (btnSetDefault == null) {
            throw missing(rootView, ResourceIds.btn_set_default);
        }
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, ResourceIds.check_box);
        if (checkBox == null) {
            throw missing(rootView, ResourceIds.check_box);
        }
        View container = ViewBindings.findChildViewById(rootView, ResourceIds.container);
        if (container == null) {
            throw missing(rootView, ResourceIds.container);
        }
        View nativeContainerView = ViewBindings.findChildViewById(rootView, ResourceIds.native_container);
        if (nativeContainerView == null) {
            throw missing(rootView, ResourceIds.native_container);
        }
        // This runs only after the null check above, so NativeAdFullBinding.bind never receives
        // null from here.
        NativeAdFullBinding nativeContainer = NativeAdFullBinding.bind(nativeContainerView);
        View nativeContainerSmallView = ViewBindings.findChildViewById(rootView, ResourceIds.native_container_small);
        if (nativeContainerSmallView == null) {
            throw missing(rootView, ResourceIds.native_container_small);
        }
        // The small ad slot follows the same pattern: its container view is checked first, then
        // its own binding is built from it.
        NativeAdSmallBinding nativeContainerSmall = NativeAdSmallBinding.bind(nativeContainerSmallView);
        TextView tvTermOfServiceAndPolice = ViewBindings.findChildViewById(rootView, ResourceIds.tv_term_of_service_and_police);
        if (tvTermOfServiceAndPolice == null) {
            throw missing(rootView, ResourceIds.tv_term_of_service_and_police);
        }
        return new FragmentStartedNewBinding((ConstraintLayout) rootView, btnSetDefault, checkBox, container, nativeContainer, nativeContainerSmall, tvTermOfServiceAndPolice);
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw and the compiler
     * sees the branch end; the message uses the id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
