/*
 * Base of all events: a name plus a Bundle of parameters, sent to Firebase Analytics, the quaravex
 * tracking service, or both, according to EventConfig. Subclasses fill the bundle and may override
 * makeTrackingEvent. pushTrackingQuaravex sends the event asynchronously and stores it locally
 * through EventDataSource when the request fails or returns no body.
 */
package com.quaravex.eventlog.lib.data;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quaravex.eventlog.lib.common.AnalyticConstants;
import com.quaravex.eventlog.lib.common.BundleUtil;
import com.quaravex.eventlog.lib.common.EventConfig;
import com.quaravex.eventlog.lib.database.EventDataSource;
import com.quaravex.eventlog.lib.models.TrackingEvent;
import com.quaravex.eventlog.lib.models.TrackingResponse;
import com.quaravex.eventlog.lib.service.TrackingService;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseEvent {

    /**
     * Bundle key that pushAnalytics adds before logging to Firebase.
     */
    private static final String ACTIVE_DAY_PARAM = "active_day";
    private static final String TAG = "BaseEvent";
    protected String eventName = "";

    /**
     * Holds every parameter set through the subclass builders. It is reused across pushes of the
     * same object.
     */
    protected Bundle bundle = new Bundle();

    /**
     * An empty name stops both pushes. Firebase and quaravex tracking are decided independently, so
     * both, either or neither may run.
     */
    public void push(final Context context) {
        if (TextUtils.isEmpty(eventName)) {
            Log.e(TAG, "EventName cannot be empty");
            return;
        }

        if (!EventConfig.getInstance().isDebug()) {
            // pushAnalytics runs first and puts active_day into the shared bundle, so when both
            // paths run, the tracking event's JSON parameters also contain active_day.
            pushAnalytics(context);
        }

        if (EventConfig.getInstance().isQuaravexTracking()) {
            pushTrackingQuaravex(context);
        }
    }

    /**
     * The network call is queued and its callbacks run later. Only a transport failure or a null
     * response body caches the event. Exceptions thrown while building or enqueuing are logged,
     * and the event is then dropped without being cached.
     */
    public void pushTrackingQuaravex(final Context context) {
        try {
            TrackingEvent event = makeTrackingEvent(context);
            // Subclass overrides may return null to skip sending.
            if (event == null) {
                return;
            }
            TrackingService.getInstance()
                    .sendEvent(event)
                    .enqueue(new Callback<TrackingResponse>() {
                        @Override
                        public void onFailure(Call<TrackingResponse> call, Throwable t) {
                            Log.e(TAG, "send event response error: ", t);
                            cacheEvent(context, event);
                        }

                        @Override
                        public void onResponse(Call<TrackingResponse> call, Response<TrackingResponse> response) {
                            // With Retrofit the body is null for non-2xx responses, so server
                            // errors lead to the event being cached.
                            TrackingResponse response1 = response.body();
                            if (response1 != null) {
                                Log.i(TAG, "send event response" + response1);
                            } else {
                                Log.e(TAG, "send event response" + response.message());
                                cacheEvent(context, event);
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "send event error: ", e);
        }
    }

    private void cacheEvent(Context context, TrackingEvent event) {
        EventDataSource.getInstance(context)
                .updateTrackingEvent(event);
        Log.d(TAG, "cache Event to local -- " + event.eventName);
    }

    /**
     * Default form used by plain and impression events: only the active day and the bundle JSON,
     * with no typed fields.
     */
    public TrackingEvent makeTrackingEvent(Context context) {
        long firstInstallTime = EventConfig.getFirstInstallTime(context);
        int activeDay = (int) (((System.currentTimeMillis() - firstInstallTime)) / AnalyticConstants.DAY_IN_MILLIS);
        return new TrackingEvent.Builder(eventName)
                .activeDay(activeDay)
                .eventParams(BundleUtil.bundleToJson(bundle))
                .build();
    }

    /**
     * Any exception, including one from Firebase, is logged and swallowed, so this method never
     * throws to the caller.
     */
    public void pushAnalytics(Context context) {
        try {
            long firstInstallTime = EventConfig.getFirstInstallTime(context);
            int activeDay = (int) (((System.currentTimeMillis() - firstInstallTime)) / AnalyticConstants.DAY_IN_MILLIS);
            bundle.putString(ACTIVE_DAY_PARAM, String.valueOf(activeDay));
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
        } catch (Exception e) {
            Log.e(TAG, "push: error", e);
        }
    }
}
