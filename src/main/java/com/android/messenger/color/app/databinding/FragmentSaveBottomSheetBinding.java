/*
 * View binding for a layout whose root is a LinearLayout holding three MyTextView buttons. inflate
 * looks up each button by id and builds the binding only when all three are found. The constructor
 * just stores the views. getRoot returns the inflated root so it can serve as the content of a
 * sheet or dialog.
 */
package com.android.messenger.color.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.Layout;
import app.resources2.ResourceIds;
import com.android.messenger.color.core.ui.views.MyTextView;

/**
 * Binding for fragment_save_bottom_sheet: the theme editor's save sheet with its save-as,
 * save-current and discard buttons.
 */
public final class FragmentSaveBottomSheetBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MyTextView btnDiscard;

    @NonNull
    public final MyTextView btnSaveAs;

    @NonNull
    public final MyTextView btnSaveCurrent;

    public FragmentSaveBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MyTextView btnDiscard, @NonNull MyTextView btnSaveAs, @NonNull MyTextView btnSaveCurrent) {
        this.rootView = rootView;
        this.btnDiscard = btnDiscard;
        this.btnSaveAs = btnSaveAs;
        this.btnSaveCurrent = btnSaveCurrent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSaveBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the lookups run first. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(Layout.fragment_save_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each lookup. When the labeled block is left early, the exception below
        // then names the first missing view, checked in the order discard, save-as, save-current.
        int id = ResourceIds.btn_discard;
        missingId: {
            MyTextView btnDiscard = ViewBindings.findChildViewById(root, id);
            if (btnDiscard == null) {
                break missingId;
            }
            id = ResourceIds.btn_save_as;
            MyTextView btnSaveAs = ViewBindings.findChildViewById(root, id);
            if (btnSaveAs == null) {
                break missingId;
            }
            id = ResourceIds.btn_save_current;
            MyTextView btnSaveCurrent = ViewBindings.findChildViewById(root, id);
            if (btnSaveCurrent == null) {
                break missingId;
            }
            // The root cast assumes the layout's top view is a LinearLayout.
            return new FragmentSaveBottomSheetBinding((LinearLayout) root, btnDiscard, btnSaveAs, btnSaveCurrent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
