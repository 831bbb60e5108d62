/*
 * Shows a bottom sheet built from the notification-permission layout, binding an allow button, a
 * maybe-later text and a divider view bound as a CardViewBinding into one ContainerBinding.
 * onCreateView builds and stores the binding, onViewCreated then attaches two click listeners
 * through it, and onResume gives the dialog window a transparent background. The binding field is
 * the state shared between these callbacks, so onViewCreated depends on onCreateView having run
 * first.
 */
package com.android.messenger.color.app.fragments.home;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.CardViewBinding;
import app.ui.binding.ContainerBinding;

import app.ui.NotificationPermissionClickListener;

import app.resources2.Layout;
import app.resources2.ResourceIds;

public final class NotificationPermissionBottomSheetFragment extends BottomSheetDialogFragment {
    public ContainerBinding binding;

    @Override
    @NonNull
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater here comes from getContext(); the root must be a LinearLayout, or building
        // the binding throws ClassCastException.
        View rootView =
                LayoutInflater.from(getContext())
                        .inflate(
                                Layout.fragment_notification_permission_bottom_sheet,
                                container,
                                false);
        // id always holds the ID looked up last, so if, say, btn_maybe_later is absent, its lookup
        // returns null, the branches are skipped and the exception below names btn_maybe_later.
        int id = ResourceIds.btn_allow_notification;
        AppCompatButton btnAllowNotification =
                (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnAllowNotification != null) {
            id = ResourceIds.btn_maybe_later;
            AppCompatTextView btnMaybeLater =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnMaybeLater != null) {
                id = ResourceIds.settings_color_customization_divider;
                View settingsColorCustomizationDivider =
                        ViewBindings.findChildViewById(rootView, id);
                if (settingsColorCustomizationDivider != null) {
                    CardViewBinding layoutActionContainer =
                            CardViewBinding.bind(settingsColorCustomizationDivider);
                    this.binding =
                            new ContainerBinding(
                                    (LinearLayout) rootView,
                                    btnAllowNotification,
                                    btnMaybeLater,
                                    layoutActionContainer,
                                    3);
                    LinearLayout root = this.binding.asLinearLayout();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the failed ID into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // getDialog() and getWindow() can both be null, so the background is only replaced when
        // both exist; colour int 0 has zero alpha, making it transparent.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // secondChild, cast as the AppCompatTextView, gets listener variant 0 and firstChild, the
        // AppCompatButton, gets variant 1; each listener receives this fragment plus that number.
        ContainerBinding containerBinding = this.binding;
        if (containerBinding == null) {
            // Reached only if onViewCreated runs without onCreateView having set binding; the call
            // throws, and the throw null after it just ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) containerBinding.secondChild)
                .setOnClickListener(new NotificationPermissionClickListener(this, 0));
        ContainerBinding containerBinding2 = this.binding;
        if (containerBinding2 != null) {
            ((AppCompatButton) containerBinding2.firstChild)
                    .setOnClickListener(new NotificationPermissionClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

}
