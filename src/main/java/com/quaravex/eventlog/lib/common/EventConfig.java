/*
 * Process-wide settings for the event library, held in a lazily created singleton. init starts
 * Firebase, registers the process lifecycle observer that drives syncing, records the
 * first-install time and builds the device info on a background executor. The debug and
 * quaravexTracking flags are read by BaseEvent.push to decide which destinations an event goes to.
 * getFirstInstallTime is static so that any event can compute its active day from a Context alone.
 */
package com.quaravex.eventlog.lib.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.quaravex.eventlog.lib.AppExecutors;
import com.quaravex.eventlog.lib.models.AppDeviceInfo;
import com.google.firebase.FirebaseApp;


public class EventConfig {

    public AppDeviceInfo eventInfo;
    /**
     * Starts true, so Firebase analytics stays off until setDebug(false) is called.
     */
    public boolean debug = true;
    public boolean quaravexTracking = false;

    // InnerSingleton =======================================================================
    public static volatile EventConfig instance;

    /**
     * The whole method is synchronized, so concurrent first calls still produce a single instance.
     */
    public static synchronized EventConfig getInstance() {
        if (instance == null) {
            instance = new EventConfig();
        }
        return instance;
    }

    /**
     * Returns the stored install time. If none is stored, or it is zero or negative, it stores the
     * current time and returns that, so the first event sent on a fresh install reports active day
     * 0.
     */
    public static long getFirstInstallTime(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                AnalyticConstants.QUARAVEX_ANALYTICS_PREF, Context.MODE_PRIVATE
        );
        long firstInstallTime = sharedPrefs.getLong(AnalyticConstants.FIRST_INSTALL_TIME, -1);
        if (firstInstallTime <= 0) {
            firstInstallTime = System.currentTimeMillis();
            sharedPrefs.edit()
                    .putLong(AnalyticConstants.FIRST_INSTALL_TIME, firstInstallTime)
                    .apply();
        }
        return firstInstallTime;
    }



    /**
     * Call once from the Application. Firebase is initialized before the lifecycle observer is
     * registered, because events may be pushed as soon as the process is observed.
     */
    public void init(Application application) {
        FirebaseApp.initializeApp(application);
        EventLogClientLifecycle.initApplication(application);
        // Store first install time
        SharedPreferences sharedPrefs = application.getSharedPreferences(
                AnalyticConstants.QUARAVEX_ANALYTICS_PREF, Context.MODE_PRIVATE
        );
        long firstInstallTime = sharedPrefs.getLong(AnalyticConstants.FIRST_INSTALL_TIME, -1);
        if (firstInstallTime == -1) {
            firstInstallTime = System.currentTimeMillis();
            sharedPrefs.edit()
                    .putLong(AnalyticConstants.FIRST_INSTALL_TIME, firstInstallTime)
                    .apply();
        }

        // eventInfo is assigned on the disk executor, so getEventInfo can return null until that
        // task has run.
        AppExecutors.get()
                .diskIO
                .execute(() -> this.eventInfo = new AppDeviceInfo(application));
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Turning debug off also turns quaravex tracking on. Turning debug on leaves tracking as it was.
     */
    public void setDebug(boolean isDebug) {
        this.debug = isDebug;
        if (!isDebug) {
            this.quaravexTracking = true;
        }
    }

    public void setQuaravexTracking(boolean quaravexTracking) {
        this.quaravexTracking = quaravexTracking;
    }

    public boolean isQuaravexTracking() {
        return quaravexTracking;
    }

    public AppDeviceInfo getEventInfo() {
        return eventInfo;
    }
}
