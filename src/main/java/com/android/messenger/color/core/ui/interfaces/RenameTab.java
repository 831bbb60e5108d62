package com.android.messenger.color.core.ui.interfaces;

import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;

import java.util.ArrayList;

import jf.l_2;

/**
 * initTab receives the activity and file paths, and dialogConfirmed passes a callback.
 */
public interface RenameTab {
    void dialogConfirmed(boolean always, l_2 alive);

    void initTab(BaseSimpleActivity activity, ArrayList<String> filePaths);
}
