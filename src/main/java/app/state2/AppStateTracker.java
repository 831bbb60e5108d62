package app.state2;

import android.app.Application;

import com.android.messenger.color.app.App;

import java.util.ArrayList;

/**
 * Holds the application together with lists and counters. All of them start empty or at zero, and
 * nothing here changes them.
 */
public final class AppStateTracker {
    public final Application application;
    public boolean active;
    public final ArrayList pending;
    public ArrayList listeners;
    public int stepCount;
    public int retryCount;
    public int errorCount;
    public int count;

    public AppStateTracker(App platform) {
        this.active = false;
        this.pending = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.stepCount = 0;
        this.retryCount = 0;
        this.errorCount = 0;
        this.active = false;
        this.application = platform;
    }
}
