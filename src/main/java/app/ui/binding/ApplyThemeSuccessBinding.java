/*
 * Inflates the theme-applied success layout and keeps its root, the done button and the preview
 * pager. inflate looks up each required child ID in a fixed order, and the first one missing stops
 * the chain. That ID's resource name is then reported in a NullPointerException, so a layout that
 * drops or renames a required view fails at inflation instead of later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;

import app.resources2.Layout;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ApplyThemeSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MyTextView btnDone;
    public final ViewPager2 pagerPreview;

    public ApplyThemeSuccessBinding(ConstraintLayout constraintLayout, MyTextView myTextView, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.btnDone = myTextView;
        this.pagerPreview = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ApplyThemeSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToRoot means the caller must add the returned root to a
        // container; viewGroup only supplies the layout params.
        View inflate = layoutInflater.inflate(Layout.fragment_apply_theme_success, viewGroup, false);
        // i is reassigned before every lookup so that, when the chain exits early, it still holds
        // the ID that was not found and the exception can name it.
        int i = ResourceIds.btn_done;
        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(inflate, i);
        if (myTextView != null) {
            i = ResourceIds.content_success;
            // content_success, title_success and toolbar must exist in the layout, but they are
            // only null-checked and are not stored in the binding.
            if (((MyTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = ResourceIds.pager_preview;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, i);
                if (viewPager2 != null) {
                    i = ResourceIds.title_success;
                    if (((MyTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = ResourceIds.toolbar;
                        if (((MaterialToolbar) ViewBindings.findChildViewById(inflate, i)) != null) {
                            // The cast assumes the layout's root element is a ConstraintLayout;
                            // any other root type throws ClassCastException here.
                            return new ApplyThemeSuccessBinding((ConstraintLayout) inflate, myTextView, viewPager2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
