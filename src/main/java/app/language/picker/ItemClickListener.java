/*
 * Routes a click to one of several owners: `kind` picks both how `target` is cast and what happens
 * with `position`. Kinds 0 and 1 move a `LanguageAdapter` selection, kind 2 reports the position
 * to an `OptionAdapter` callback, and any other kind passes the click and view to
 * `RadioGroupDialog`.
 */
package app.language.picker;

import android.view.View;

import app.options.OptionAdapter;
import app.options.OptionConstants;
import kotlin.jvm.internal.Intrinsics;

import com.android.messenger.color.core.ui.dialogs.RadioGroupDialog;

/**
 * Click listener shared by several owners; {@code kind} selects which owner
 * {@code target} is and what a click on {@code position} does.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Row index handed to the owner on each click; it is fixed when the listener is built.
     */
    public final int position;
    public final int kind;
    /**
     * Must be an instance of the type that `kind` expects, or the cast in `onClick` throws
     * `ClassCastException`.
     */
    public final Object target;

    public ItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        int position = this.position;
        int kind = this.kind;
        // Each case checks the cast `target` for null before use, so a null owner fails with an
        // exception rather than being ignored.
        switch (kind) {
            case 0:
                LanguageAdapter languageAdapter = (LanguageAdapter) target;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                languageAdapter.setSelectedPosition(position);
                return;
            case 1:
                LanguageAdapter languageAdapter2 = (LanguageAdapter) target;
                Intrinsics.checkNotNullParameter(languageAdapter2, "this$0");
                languageAdapter2.setSelectedPosition(position);
                return;
            case 2:
                OptionAdapter optionAdapter = (OptionAdapter) target;
                int defaultIndex = OptionConstants.defaultIndex;
                Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                // The position is boxed because the callback takes an object argument.
                optionAdapter.onOptionSelected.invoke(Integer.valueOf(position));
                return;
            // Every kind other than 0, 1 and 2 lands here, so an unknown kind is treated as a
            // dialog click.
            default:
                RadioGroupDialog.onItemClicked((RadioGroupDialog) target, position, view);
                return;
        }
    }
}
