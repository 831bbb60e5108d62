/*
 * Bundles a callback with an action code so that running it later hands the callback to one of
 * five ActivityKt file-deletion helpers, chosen by the code.
 */
package com.android.messenger.color.core.ui.extensions;

import jf.l_2;

public final class DeleteFileRunnable implements Runnable {
    /**
     * Codes 0 and 1 go to the two deleteFileBg helpers, 2 to reportSuccess and 3 to
     * reportProgress. Any other value falls through to reportFailure.
     */
    public final int action;
    public final l_2 target;

    public DeleteFileRunnable(int i, l_2 callback) {
        this.action = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        l_2 callback = this.target;
        switch (i) {
            case 0:
                ActivityKt$deleteFileBg$1.invokeCallback(callback);
                return;
            case 1:
                ActivityKt$deleteFileBg$1$1.invokeCallback(callback);
                return;
            case 2:
                ActivityKt.reportSuccess(callback);
                return;
            case 3:
                ActivityKt.reportProgress(callback);
                return;
            default:
                ActivityKt.reportFailure(callback);
                return;
        }
    }
}
