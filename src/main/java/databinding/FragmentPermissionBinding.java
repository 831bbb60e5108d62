/*
 * Holds the views of the two-step permission layout under a LinearLayout root, so a screen can
 * reach the agree check box, both step containers, the title and the action and policy text views
 * without lookups. Instances come only from the public constructor, which stores each view as
 * given, and getRoot returns the stored root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for fragment_permission: the two steps of the permission page (agree and set as
 * default SMS app, then grant), with their buttons and policy links.
 */
public final class FragmentPermissionBinding implements ViewBinding {

    /**
     * The top of the layout; getRoot returns this same object, typed as LinearLayout rather than
     * plain View.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox cbAgree;

    @NonNull
    public final TextView content2;

    @NonNull
    public final LinearLayout llView1;

    @NonNull
    public final LinearLayout llView2;

    @NonNull
    public final MyTextView title;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvSetAppDefault;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvTermOfServiceAndPolice;

    @NonNull
    public final TextView tvTermOfServiceAndPolice2;

    public FragmentPermissionBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox cbAgree, @NonNull TextView content2, @NonNull LinearLayout llView1, @NonNull LinearLayout llView2, @NonNull MyTextView title, @NonNull TextView tvContinue, @NonNull TextView tvSetAppDefault, @NonNull TextView tvSetting, @NonNull TextView tvTermOfServiceAndPolice, @NonNull TextView tvTermOfServiceAndPolice2) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.content2 = content2;
        this.llView1 = llView1;
        this.llView2 = llView2;
        this.title = title;
        this.tvContinue = tvContinue;
        this.tvSetAppDefault = tvSetAppDefault;
        this.tvSetting = tvSetting;
        this.tvTermOfServiceAndPolice = tvTermOfServiceAndPolice;
        this.tvTermOfServiceAndPolice2 = tvTermOfServiceAndPolice2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
