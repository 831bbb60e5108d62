/*
 * Carries a callback, a boolean and an action code so that a file operation's outcome can be
 * delivered later. run passes the callback and the flag together to the helper the code selects.
 */
package com.android.messenger.color.core.ui.extensions;

import jf.l_2;
import jf.p_2;

public final class FileOperationRunnable implements Runnable {
    public final int action;
    public final xe.c_2 target;
    public final boolean flag;

    public FileOperationRunnable(xe.c_2 callback, boolean flag, int i) {
        this.action = i;
        this.target = callback;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        boolean flag = this.flag;
        // Both callback kinds are stored in this one shared type, so each branch casts it. Codes 0
        // to 2 expect an l_2 and any other code expects a p_2, and a mismatched pair makes the
        // cast throw ClassCastException.
        xe.c_2 callback = this.target;
        switch (i) {
            case 0:
                ActivityKt$deleteFilesBg$2$1$1.invokeCallback((l_2) callback, flag);
                return;
            case 1:
                ActivityKt$deleteFilesCasual$1$1$1.invokeCallback((l_2) callback, flag);
                return;
            case 2:
                ActivityKt$deleteSdk30$1.invokeCallback((l_2) callback, flag);
                return;
            default:
                ActivityKt$renameFile$1$2.invokeCallback((p_2) callback, flag);
                return;
        }
    }
}
