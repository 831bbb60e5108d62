/*
 * Binds the language settings screen. bind performs all three child lookups first, then works out
 * which one failed, if any, and either throws a NullPointerException naming it or builds the
 * binding around the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_language_setting: the toolbar with its back arrow, the done button and the
 * language list.
 */
public final class FragmentLanguageSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ImageView ivDone;
    @NonNull
    public final RecyclerView rvLanguageList;

    public FragmentLanguageSettingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView ivDone, @NonNull RecyclerView rvLanguageList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivDone = ivDone;
        this.rvLanguageList = rvLanguageList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentLanguageSettingBinding bind(@NonNull View rootView) {
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, ResourceIds.toolbar);
        ImageView ivDone = ViewBindings.findChildViewById(rootView, ResourceIds.iv_done);
        RecyclerView rvLanguageList = ViewBindings.findChildViewById(rootView, ResourceIds.rv_language_list);
        // The chained conditions report the first missing ID in the order toolbar, iv_done,
        // rv_language_list. With toolbar found and ivDone null, missing becomes
        // ResourceIds.iv_done even if the list is also absent.
        int missing = toolbar == null ? ResourceIds.toolbar : ivDone == null ? ResourceIds.iv_done : rvLanguageList == null ? ResourceIds.rv_language_list : 0;
        // 0 means nothing is missing, which works because Android never assigns 0 as a resource
        // ID.
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FragmentLanguageSettingBinding((ConstraintLayout) rootView, toolbar, ivDone, rvLanguageList);
    }
}
