/*
 * Exposes a shared instance whose getFlags returns SystemCompat.getAdServicesExtensionVersion(),
 * calling it afresh on each call with no caching.
 */
package app.activity;

import com.android.messenger.color.app.activities.SystemCompat;

public final class ActivityFlags {

    public static final ActivityFlags instance = new ActivityFlags();

    public final int getFlags() {
        return SystemCompat.getAdServicesExtensionVersion();
    }
}
