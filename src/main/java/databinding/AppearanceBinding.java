/*
 * Holds typed references to the views of one inflated appearance screen. bind looks up each view
 * by resource ID under a given root, wraps the native ad container in NativeAdFullBinding, and
 * passes all of them to the constructor. getRoot hands back that root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;
import app.ui.binding.NativeAdFullBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_appearance: the toolbar, the dark, light and auto rows with their radio
 * buttons, the loading overlay and the native ad slot.
 */
public final class AppearanceBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayout llDark;
    @NonNull
    public final RadioButton radioDark;
    @NonNull
    public final LinearLayout llLight;
    @NonNull
    public final RadioButton radioLight;
    @NonNull
    public final LinearLayout llAuto;
    @NonNull
    public final RadioButton radioAuto;
    @NonNull
    public final View loadingView;
    @NonNull
    public final NativeAdFullBinding nativeContainer;

    public AppearanceBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout llDark,
            @NonNull RadioButton radioDark, @NonNull LinearLayout llLight, @NonNull RadioButton radioLight,
            @NonNull LinearLayout llAuto, @NonNull RadioButton radioAuto, @NonNull View loadingView,
            @NonNull NativeAdFullBinding nativeContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.llDark = llDark;
        this.radioDark = radioDark;
        this.llLight = llLight;
        this.radioLight = radioLight;
        this.llAuto = llAuto;
        this.radioAuto = radioAuto;
        this.loadingView = loadingView;
        this.nativeContainer = nativeContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static AppearanceBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so a root that is not a LinearLayout fails with
        // ClassCastException before any lookup. Otherwise, the first view absent in argument order
        // is the one named in the exception.
        return new AppearanceBinding((LinearLayout) rootView, find(rootView, ResourceIds.toolbar),
                find(rootView, ResourceIds.ll_dark), find(rootView, ResourceIds.radio_dark),
                find(rootView, ResourceIds.ll_light), find(rootView, ResourceIds.radio_light),
                find(rootView, ResourceIds.ll_auto), find(rootView, ResourceIds.radio_auto),
                find(rootView, ResourceIds.loading_view),
                NativeAdFullBinding.bind(find(rootView, ResourceIds.native_container)));
    }

    /**
     * T is taken from the constructor parameter being filled, so a view found under the ID but of
     * another class fails with ClassCastException, not with the NullPointerException below.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric ID into its package:type/name form, so the message
            // names the absent layout entry rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
