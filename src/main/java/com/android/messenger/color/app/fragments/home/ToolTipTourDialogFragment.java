/*
 * Shows a tour tool-tip dialog whose card layout holds a text button, content text, a Lottie
 * animation and a title. onCreateDialog prepares a window with a transparent background that
 * outside touches do not cancel, and onCreateView builds and stores a MultiViewBinding.
 * onViewCreated uses that binding so a click on its primaryView dismisses the dialog. The binding
 * field carries the views from onCreateView to onViewCreated.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.messenger.color.core.ui.views.MyTextView;

import androidx.viewbinding.ViewBindings;


import app.ui.binding.MultiViewBinding;

import app.resources2.Layout;
import app.resources2.ResourceIds;

public final class ToolTipTourDialogFragment extends Hilt_ToolTipTourDialogFragment {
    public MultiViewBinding binding;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // Window features must be requested before the dialog's content is set, so this comes
        // straight after the dialog is created.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour int 0 has zero alpha, so the window background becomes transparent.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Outside touches no longer cancel, so the primaryView listener set in onViewCreated is
        // the way this class provides for closing.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root must be a CardView, or building the binding throws ClassCastException.
        View rootView = inflater.inflate(Layout.tool_tip_tour_dialog_fragment, container, false);
        // idBtnGotIt is reused for each lookup, in the order btn_got_it, content,
        // lottie_animation, title, so the exception names the first missing view; a missing title
        // leaves it at title.
        int idBtnGotIt = ResourceIds.btn_got_it;
        MyTextView btnGotIt = (MyTextView) ViewBindings.findChildViewById(rootView, idBtnGotIt);
        if (btnGotIt != null) {
            idBtnGotIt = ResourceIds.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, idBtnGotIt);
            if (content != null) {
                idBtnGotIt = ResourceIds.lottie_animation;
                LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, idBtnGotIt);
                if (lottie != null) {
                    idBtnGotIt = ResourceIds.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, idBtnGotIt);
                    if (title != null) {
                        this.binding = new MultiViewBinding((CardView) rootView, btnGotIt, content, lottie, title, 15);
                        CardView cardView = this.binding.getCardView();
                        Intrinsics.checkNotNullExpressionValue(cardView, "getRoot(...)");
                        return cardView;
                    }
                }
            }
        }
        // Reached only if one of the four required views is absent.
        String resourceName = rootView.getResources().getResourceName(idBtnGotIt);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MultiViewBinding multiViewBinding = this.binding;
        // binding is null only if onCreateView did not run, in which case
        // UninitializedPropertyAccessException is thrown.
        if (multiViewBinding != null) {
            ((MyTextView) multiViewBinding.primaryView).setOnClickListener(v -> dismiss());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

}
