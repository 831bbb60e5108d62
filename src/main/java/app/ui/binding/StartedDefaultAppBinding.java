/*
 * Inflates the started/default-app screen and binds its views, including a nested small native ad
 * binding. inflate checks each required ID in order. At native_container_small it hands that child
 * to NativeAdSmallBinding.bind, which runs its own checks and may throw for an ID inside the ad
 * layout before theme_preview is looked at. Any missing view ends in a NullPointerException naming
 * its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources2.Layout;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StartedDefaultAppBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnSetDefault;
    public final MaterialCheckBox checkBox;
    /**
     * A nested binding built by NativeAdSmallBinding.bind from the native_container_small child,
     * giving access to its NativeAdView and shimmer container.
     */
    public final NativeAdSmallBinding nativeContainerSmall;
    public final RecyclerView themePreview;
    /**
     * The tv_term_of_service_and_police text view.
     */
    public final TextView tvTermOfServiceAndPolice;

    public StartedDefaultAppBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, MaterialCheckBox materialCheckBox, NativeAdSmallBinding nativeAdSmallBinding, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.btnSetDefault = appCompatButton;
        this.checkBox = materialCheckBox;
        this.nativeContainerSmall = nativeAdSmallBinding;
        this.themePreview = recyclerView;
        this.tvTermOfServiceAndPolice = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static StartedDefaultAppBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false, the caller must attach the returned root itself.
        View inflate = layoutInflater.inflate(Layout.fragment_started_default_app, viewGroup, false);
        int i = ResourceIds.btn_set_default;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (appCompatButton != null) {
            i = ResourceIds.check_box;
            MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, i);
            if (materialCheckBox != null) {
                // The cast happens mid-chain, after two lookups, so a root other than
                // ConstraintLayout throws ClassCastException at this point.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = ResourceIds.ll_policy;
                // ll_policy must exist but is only null-checked.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = ResourceIds.native_container_small;
                    // Fetched as a plain View because it is handed whole to
                    // NativeAdSmallBinding.bind rather than cast to a widget type.
                    View nativeContainerView = ViewBindings.findChildViewById(inflate, i);
                    if (nativeContainerView != null) {
                        // If the nested bind throws, its message names the ID missing inside the
                        // ad layout, not native_container_small.
                        NativeAdSmallBinding bind = NativeAdSmallBinding.bind(nativeContainerView);
                        i = ResourceIds.theme_preview;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                        if (recyclerView != null) {
                            i = ResourceIds.tv_privacy_policies;
                            // tv_privacy_policies and tv_title are required but only null-checked
                            // and not kept.
                            if (((MyTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = ResourceIds.tv_term_of_service_and_police;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = ResourceIds.tv_title;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        return new StartedDefaultAppBinding(constraintLayout, appCompatButton, materialCheckBox, bind, recyclerView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
