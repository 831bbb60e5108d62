/*
 * Reads the stored user ID from default shared preferences once and caches it in a static field.
 * The value may be null if nothing is stored.
 */
package app.events;

import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.facebook.FacebookSdk;

public abstract class UserIdStore {
    public static String userId = null;
    public static volatile boolean userIdLoaded = false;
    public static final ReentrantReadWriteLock userIdLock = new ReentrantReadWriteLock();

    public static void loadUserId() {
        // The volatile flag lets later calls skip the lock entirely. The re-check under the write
        // lock keeps two racing threads from both reading preferences.
        if (userIdLoaded) {
            return;
        }
        userIdLock.writeLock().lock();
        try {
            if (!userIdLoaded) {
                userId = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                        .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                userIdLoaded = true;
            }
        } finally {
            userIdLock.writeLock().unlock();
        }
    }
}
