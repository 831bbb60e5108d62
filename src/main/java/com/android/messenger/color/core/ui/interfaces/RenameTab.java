/*
 * Contract for a rename tab: initTab gives it the activity and the file paths to rename.
 * dialogConfirmed passes a boolean and a Function1 callback once the dialog is confirmed.
 */
package com.android.messenger.color.core.ui.interfaces;

import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public interface RenameTab {
    void dialogConfirmed(boolean always, Function1 alive);

    void initTab(BaseSimpleActivity activity, ArrayList<String> filePaths);
}
