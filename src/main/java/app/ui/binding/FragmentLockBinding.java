/*
 * Binds the lock settings screen, whose constructor is private, so instances come only from
 * inflate or bind. inflate creates the layout and passes it to bind. bind looks up nine required
 * children from an id array, stops at the first one missing, then casts each found view to its
 * field type by position. The root is kept as a LinearLayout and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding of the lock settings screen: a row and a switch for each protection type, the lock
 * delay row with its value, and the toolbar.
 */
public final class FragmentLockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout llBiometrics;
    @NonNull
    public final LinearLayout llPattern;
    @NonNull
    public final LinearLayout llPin;
    @NonNull
    public final LinearLayout llScreenTimeout;
    @NonNull
    public final SwitchCompat switchBiometrics;
    @NonNull
    public final SwitchCompat switchPattern;
    @NonNull
    public final SwitchCompat switchPin;
    @NonNull
    public final MaterialToolbar toolBar;
    @NonNull
    public final MyTextView tvTimeOut;

    /**
     * Private, so every instance comes through bind, which has confirmed each argument was found
     * under the root.
     */
    private FragmentLockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBiometrics,
            @NonNull LinearLayout llPattern, @NonNull LinearLayout llPin, @NonNull LinearLayout llScreenTimeout,
            @NonNull SwitchCompat switchBiometrics, @NonNull SwitchCompat switchPattern, @NonNull SwitchCompat switchPin,
            @NonNull MaterialToolbar toolBar, @NonNull MyTextView tvTimeOut) {
        this.rootView = rootView;
        this.llBiometrics = llBiometrics;
        this.llPattern = llPattern;
        this.llPin = llPin;
        this.llScreenTimeout = llScreenTimeout;
        this.switchBiometrics = switchBiometrics;
        this.switchPattern = switchPattern;
        this.switchPin = switchPin;
        this.toolBar = toolBar;
        this.tvTimeOut = tvTimeOut;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params, while attaching waits for the explicit addView below.
        // With attachToParent true, a null parent throws NullPointerException there.
        View root = inflater.inflate(Layout.fragment_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockBinding bind(@NonNull View rootView) {
        // The position of each id decides which cast and field it reaches in the constructor call
        // below, from ids[0] (ll_biometrics, llBiometrics) to ids[8] (tv_time_out, tvTimeOut).
        // Adding a view means appending its id here and its cast there at the same index.
        int[] ids = {ResourceIds.ll_biometrics, ResourceIds.ll_pattern, ResourceIds.ll_pin, ResourceIds.ll_screen_timeout,
                ResourceIds.switch_biometrics, ResourceIds.switch_pattern, ResourceIds.switch_pin, ResourceIds.tool_bar,
                ResourceIds.tv_time_out};
        View[] views = new View[ids.length];
        // Stops at the first null and throws with that id's name. For example, without ll_pin the
        // loop throws at i = 2 and never searches ll_screen_timeout or any later id.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Views are held as plain View until these casts. A found view of the wrong type, or a
        // root that is not a LinearLayout, throws ClassCastException here rather than the
        // missing-view message.
        return new FragmentLockBinding((LinearLayout) rootView, (LinearLayout) views[0], (LinearLayout) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (SwitchCompat) views[4], (SwitchCompat) views[5],
                (SwitchCompat) views[6], (MaterialToolbar) views[7], (MyTextView) views[8]);
    }
}
