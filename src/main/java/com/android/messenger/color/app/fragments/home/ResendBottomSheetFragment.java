/*
 * Shows a bottom sheet for a thread error, tinted with a theme colour and offering three click
 * actions handled by ResendClickListener. The colour comes from saved state, then the arguments'
 * color_theme, then the resources' primary colour; the ThreadError comes from saved state, then
 * the arguments' thread_error. onCreate resolves the colour, onCreateView builds the
 * SearchResultBinding, and onViewCreated resolves the error, tints backgrounds, sets the error
 * text and attaches listeners. onSaveInstanceState writes both values back so a recreated sheet
 * shows the same colour and error.
 */
package com.android.messenger.color.app.fragments.home;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import com.android.messenger.color.app.theme.Context_colorKt;
import com.android.messenger.color.core.database.messages.entities.ThreadItem;
import com.android.messenger.color.core.ui.extensions.DrawableKt;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.android.messenger.color.core.utility.extensions.IntKt;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.SearchResultBinding;

import app.ui.ResendClickListener;

import app.resources2.Layout;
import app.resources2.ResourceIds;
import app.resources2.Style2;

public final class ResendBottomSheetFragment extends Hilt_ResendBottomSheetFragment {
    public SearchResultBinding binding;
    /**
     * Used only until onCreate runs, since onCreate always overwrites it.
     */
    public int colorTheme = Color.parseColor("#4C67F6");
    /**
     * Null until onViewCreated resolves it, and stays null when neither bundle holds an error.
     */
    public ThreadItem.ThreadError threadError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int colorPrimary;
        super.onCreate(savedInstanceState);
        // The parameter is reused: with no saved state it is replaced by the arguments. A bundle
        // that lacks color_theme yields 0 from getInt, so the resource colour is used only when
        // both bundles are null.
        if (savedInstanceState != null
                || (savedInstanceState = getArguments()) != null) {
            colorPrimary = savedInstanceState.getInt("color_theme");
        } else {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            colorPrimary = Context_colorKt.getColorPrimary(resources);
        }
        this.colorTheme = colorPrimary;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Style and theme are set before super.onCreateDialog so the dialog it builds uses them.
        setStyle(2, Style2.AppBottomSheetDialogTheme);
        Dialog dialogOnCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialogOnCreateDialog, "onCreateDialog(...)");
        return dialogOnCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root must be a LinearLayout, or building the binding throws ClassCastException.
        View rootView = inflater.inflate(Layout.resend_bottom_sheet_fragment, container, false);
        // idLine tracks the last ID looked up, in the order line, tv_content, tv_delete,
        // tv_edit_resend, tv_resend; if, for example, tv_edit_resend is missing, the exception
        // below names tv_edit_resend.
        int idLine = ResourceIds.line;
        View lineView = ViewBindings.findChildViewById(rootView, idLine);
        if (lineView != null) {
            idLine = ResourceIds.tv_content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, idLine);
            if (content != null) {
                idLine = ResourceIds.tv_delete;
                TextView delete = (TextView) ViewBindings.findChildViewById(rootView, idLine);
                if (delete != null) {
                    idLine = ResourceIds.tv_edit_resend;
                    MyTextView tvEditResend = (MyTextView) ViewBindings.findChildViewById(rootView, idLine);
                    if (tvEditResend != null) {
                        idLine = ResourceIds.tv_resend;
                        MyTextView tvResend = (MyTextView) ViewBindings.findChildViewById(rootView, idLine);
                        if (tvResend != null) {
                            this.binding = new SearchResultBinding((LinearLayout) rootView, tvEditResend, lineView, content, (MyTextView) delete, tvResend, 7);
                            LinearLayout root = this.binding.getLinearContainer();
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is missing.
        String resourceName = rootView.getResources().getResourceName(idLine);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // These keys are the ones onCreate and onViewCreated read first, so after recreation the
        // saved values win over the arguments.
        outState.putInt("color_theme", this.colorTheme);
        // A null threadError is stored as null, which onViewCreated treats as absent before
        // falling back to the arguments.
        outState.putParcelable("thread_error", this.threadError);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ThreadItem.ThreadError error;
        // Falls back to the arguments when the saved state holds no error.
        if (savedInstanceState == null
                || (error = (ThreadItem.ThreadError) BundleCompat.getParcelable(savedInstanceState, "thread_error", ThreadItem.ThreadError.class)) == null) {
            Bundle arguments = getArguments();
            // Without arguments the error stays null.
            error = arguments != null ? (ThreadItem.ThreadError) BundleCompat.getParcelable(arguments, "thread_error", ThreadItem.ThreadError.class) : null;
        }
        this.threadError = error;
        SearchResultBinding searchResultBinding = this.binding;
        // Every binding read below repeats this check, each throwing
        // UninitializedPropertyAccessException if onCreateView never set binding.
        if (searchResultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // titleText's background drawable is tinted with the full theme colour, and bodyView's
        // with IntKt.toAlpha(colorTheme, 0.8f).
        Drawable background = ((MyTextView) searchResultBinding.titleText).getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
        DrawableKt.applyColorFilter(background, this.colorTheme);
        SearchResultBinding searchResultBinding2 = this.binding;
        if (searchResultBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Drawable background2 = ((MyTextView) searchResultBinding2.bodyView).getBackground();
        Intrinsics.checkNotNullExpressionValue(background2, "getBackground(...)");
        DrawableKt.applyColorFilter(background2, IntKt.toAlpha(this.colorTheme, 0.8f));
        SearchResultBinding searchResultBinding3 = this.binding;
        if (searchResultBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // primaryView's background is set directly to the theme colour rather than tinted.
        searchResultBinding3.primaryView.setBackgroundColor(this.colorTheme);
        SearchResultBinding searchResultBinding4 = this.binding;
        if (searchResultBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) searchResultBinding4.secondaryView;
        ThreadItem.ThreadError threadError = this.threadError;
        // With no error, setText(null) leaves the view showing no text.
        textView.setText(threadError != null ? threadError.getMessageText() : null);
        // Listeners 0, 1 and 2 go to titleText, bodyView and tertiaryView; each
        // ResendClickListener gets this fragment and its number.
        SearchResultBinding searchResultBinding5 = this.binding;
        if (searchResultBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MyTextView) searchResultBinding5.titleText).setOnClickListener(new ResendClickListener(this, 0));
        SearchResultBinding searchResultBinding6 = this.binding;
        if (searchResultBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MyTextView) searchResultBinding6.bodyView).setOnClickListener(new ResendClickListener(this, 1));
        SearchResultBinding searchResultBinding7 = this.binding;
        if (searchResultBinding7 != null) {
            ((TextView) searchResultBinding7.tertiaryView).setOnClickListener(new ResendClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
