/*
 * Gathers shared constants and static helpers: index-aligned parameter-name and alias tables,
 * named marker symbols, boolean flags, a service lookup and two routines that merge in-memory
 * events into the persisted store. Both routines read from EventPersistence, merge and then save,
 * and both are synchronized on the class. As a result, two merges cannot interleave and drop each
 * other's writes. Their errors go to CrashGuard and are swallowed.
 */
package app.events;

import android.content.Context;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.PersistedEvents;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import jobs.BooleanFlag;
import jobs.Incomplete;
import jobs.Wrapper;
import markers.Symbol;
import kotlin.jvm.internal.Intrinsics;
import safety.CrashGuard;
import util.Preconditions;

public abstract class AppEventUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Aligned by position with FIREBASE_PARAM_ALIASES, with 16 entries each. Both session_number
     * and ga_session_number map to _sno, and both session_id and ga_session_id map to _sid.
     */
    public static final String[] FIREBASE_PARAM_NAMES = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "gbraid", "session_number", "session_id"};
    public static final String[] FIREBASE_PARAM_ALIASES = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_gbraid", "_sno", "_sid"};
    public static final Symbol ALREADY_COMPLETING = new Symbol("COMPLETING_ALREADY", 3);
    public static final Symbol WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN", 3);
    public static final Symbol RETRY_COMPLETING = new Symbol("COMPLETING_RETRY", 3);
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL", 3);
    public static final Symbol SEALED_SYMBOL = new Symbol("SEALED", 3);
    public static final BooleanFlag FALSE_FLAG = new BooleanFlag(false);
    public static final BooleanFlag TRUE_FLAG = new BooleanFlag(true);

    public static final <T> T getService(Context context, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context, not the given one, is passed on, and Preconditions rejects a
        // null application context.
        return (T) com.google.android.material.floatingactionbutton.a_2.q(clazz, Preconditions.checkNotNull(context.getApplicationContext()));
    }

    /**
     * Adds one AppEvent's events under its key to what is already stored. It does nothing when
     * CrashGuard has disabled this class.
     */
    public static final synchronized void persistEvent(AccessTokenAppIdPair accessTokenAppId, AppEvent event) {
        if (CrashGuard.isDisabled(AppEventUtils.class)) {
            return;
        }
        try {
            PersistedEvents events = EventPersistence.readEvents();
            events.a(accessTokenAppId, event.getEvents());
            EventPersistence.saveEvents(events);
        } catch (Throwable error) {
            CrashGuard.recordError(AppEventUtils.class, error);
        }
    }

    public static final synchronized void persistAll(EventAccumulator eventsToPersist) {
        if (CrashGuard.isDisabled(AppEventUtils.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(eventsToPersist, "eventsToPersist");
            PersistedEvents events = EventPersistence.readEvents();
            Set<AccessTokenAppIdPair> keys = (Set<AccessTokenAppIdPair>) eventsToPersist.keys();
            Iterator<AccessTokenAppIdPair> it = keys.iterator();
            while (it.hasNext()) {
                AccessTokenAppIdPair token;
                token = it.next();
                AppEvent event;
                // Each lookup holds the accumulator's monitor, while the key set is iterated
                // outside it.
                synchronized (eventsToPersist) {
                    Intrinsics.checkNotNullParameter(token, "accessTokenAppIdPair");
                    HashMap eventMap = (HashMap) eventsToPersist.eventMap;
                    event = (AppEvent) eventMap.get(token);
                }
                // A key with no event aborts the whole merge. The exception is caught below, so
                // nothing is saved and the error goes to CrashGuard.
                if (event == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                events.a(token, event.getEvents());
            }
            // The store is saved once after every key is merged, so a partly merged store is never
            // written.
            EventPersistence.saveEvents(events);
        } catch (Throwable error) {
            CrashGuard.recordError(AppEventUtils.class, error);
        }
    }

    // Returns the boxed state if the receiver is a wrapper holding one, else the receiver itself.
    public static final Object unwrapValue(Object receiver) {
        // A Wrapper whose value is null is returned unchanged rather than replaced by null.
        Wrapper wrapper = null;
        if (receiver instanceof Wrapper) {
            wrapper = (Wrapper) receiver;
        }
        if (wrapper != null) {
            Incomplete value = wrapper.value;
            if (value != null) {
                receiver = value;
            }
        }
        return receiver;
    }
}
