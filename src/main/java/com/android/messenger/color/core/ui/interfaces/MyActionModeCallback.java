/*
 * Base for action-mode callbacks that adds one readable and settable flag, isSelectable. The
 * ActionMode.Callback methods themselves are left to subclasses.
 */
package com.android.messenger.color.core.ui.interfaces;

import android.view.ActionMode;

public abstract class MyActionModeCallback implements ActionMode.Callback {
    private boolean isSelectable;

    public final boolean isSelectable() {
        return this.isSelectable;
    }

    public final void setSelectable(boolean selectable) {
        this.isSelectable = selectable;
    }
}
