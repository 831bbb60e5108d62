/*
 * An ad-related event named "user_ads_event" whose fluent setters store the placement, unit id,
 * type and ad event in the bundle. makeTrackingEvent maps each one to its own TrackingEvent field,
 * adds the whole-day count since install, and attaches the full bundle as JSON event parameters.
 */
package com.quaravex.eventlog.lib.data;

import android.content.Context;

import com.quaravex.eventlog.lib.common.AnalyticConstants;
import com.quaravex.eventlog.lib.common.BundleUtil;
import com.quaravex.eventlog.lib.common.EventConfig;
import com.quaravex.eventlog.lib.models.TrackingEvent;

public class AdsEvent extends BaseEvent {
    public AdsEvent() {
        this.eventName = "user_ads_event";
    }

    public AdsEvent place(String place) {
        this.bundle.putString("ad_place", place);
        return this;
    }

    public AdsEvent unitId(String unitId) {
        this.bundle.putString("ad_unit_id", unitId);
        return this;
    }

    public AdsEvent type(String type) {
        this.bundle.putString("ad_type", type);
        return this;
    }

    public AdsEvent event(String event) {
        this.bundle.putString("ad_event", event);
        return this;
    }

    @Override
    public TrackingEvent makeTrackingEvent(Context context) {
        long firstInstallTime = EventConfig.getFirstInstallTime(context);
        // Whole days since install, truncated. For example, 23 hours after install gives 0.
        int activeDay = (int) (((System.currentTimeMillis() - firstInstallTime)) / AnalyticConstants.DAY_IN_MILLIS);
        return new TrackingEvent.Builder(eventName)
                .adPace(bundle.getString("ad_place"))
                .adType(bundle.getString("ad_type"))
                .adEvent(bundle.getString("ad_event"))
                .adUnitId(bundle.getString("ad_unit_id"))
                .activeDay(activeDay)
                .eventParams(BundleUtil.bundleToJson(bundle))
                .build();
    }
}
