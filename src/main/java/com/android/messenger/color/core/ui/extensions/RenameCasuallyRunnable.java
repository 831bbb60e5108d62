/*
 * Lets rename steps be posted as plain Runnables. It keeps one callback and an action code, and
 * run passes only the callback to one of eleven helpers from the renameCasually and renameFile
 * groups.
 */
package com.android.messenger.color.core.ui.extensions;

import jf.p_2;

public final class RenameCasuallyRunnable implements Runnable {
    /**
     * Codes 0 to 3 go to the renameCasually helpers. Codes 4 and 5 report renamed or not renamed
     * through renameFile$1, and 6 to 9 go to the other renameFile helpers. Any value outside 0 to
     * 9 reaches renameFile$3$2$1.
     */
    public final int action;
    public final p_2 target;

    public RenameCasuallyRunnable(p_2 callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        p_2 callback = this.target;
        switch (i) {
            case 0:
                ActivityKt$renameCasually$1.invokeCallback(callback);
                return;
            case 1:
                ActivityKt$renameCasually$2.invokeCallback(callback);
                return;
            case 2:
                ActivityKt$renameCasually$3$1.invokeCallback(callback);
                return;
            case 3:
                ActivityKt$renameCasually$3$2.invokeCallback(callback);
                return;
            case 4:
                ActivityKt$renameFile$1.reportRenamed(callback);
                return;
            case 5:
                ActivityKt$renameFile$1.reportNotRenamed(callback);
                return;
            case 6:
                ActivityKt$renameFile$2.invokeCallback(callback);
                return;
            case 7:
                ActivityKt$renameFile$2$1.invokeCallback(callback);
                return;
            case 8:
                ActivityKt$renameFile$2$1$1.invokeCallback(callback);
                return;
            case 9:
                ActivityKt$renameFile$3.invokeCallback(callback);
                return;
            default:
                ActivityKt$renameFile$3$2$1.invokeCallback(callback);
                return;
        }
    }
}
