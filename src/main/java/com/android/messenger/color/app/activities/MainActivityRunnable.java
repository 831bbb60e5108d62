/*
 * caseId 0 runs the back-pressed handler and any other value resets the back-press counter. Both
 * tasks receive the stored activity, so it must not be null when the Runnable runs.
 */
package com.android.messenger.color.app.activities;

// Runs one of MainActivity's posted tasks, chosen by caseId.
public final class MainActivityRunnable implements Runnable {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                MainActivity.onBackPressedCallback(this.activity);
                break;
            default:
                MainActivity.onBackPressedCountReset(this.activity);
                break;
        }
    }
}
