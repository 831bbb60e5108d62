/*
 * A user-action event named "user_action_event", built fluently by storing the action type, name
 * and screen in the inherited bundle. makeTrackingEvent copies those three values into typed
 * TrackingEvent fields, adds the active day, and also sends the whole bundle as JSON.
 */
package com.quaravex.eventlog.lib.data;

import android.content.Context;

import com.quaravex.eventlog.lib.common.AnalyticConstants;
import com.quaravex.eventlog.lib.common.BundleUtil;
import com.quaravex.eventlog.lib.common.EventConfig;
import com.quaravex.eventlog.lib.models.TrackingEvent;

public class ActionEvent extends BaseEvent {

    private static final String ACTION_TYPE_PARAM = "action_type";
    private static final String ACTION_SCREEN_PARAM = "action_screen";
    private static final String ACTION_NAME_PARAM = "action_name";
    public ActionEvent() {
        this.eventName = "user_action_event";
    }

    public ActionEvent type(String type) {
        this.bundle.putString(ACTION_TYPE_PARAM, type);
        return this;
    }

    public ActionEvent name(String name) {
        this.bundle.putString(ACTION_NAME_PARAM, name);
        return this;
    }

    public ActionEvent screen(String screen) {
        this.bundle.putString(ACTION_SCREEN_PARAM, screen);
        return this;
    }

    @Override
    public TrackingEvent makeTrackingEvent(Context context) {
        long firstInstallTime = EventConfig.getFirstInstallTime(context);
        // Integer division truncates. For example, an install 50 hours ago gives 180,000,000 /
        // 86,400,000 = 2.
        int activeDay = (int) (((System.currentTimeMillis() - firstInstallTime)) / AnalyticConstants.DAY_IN_MILLIS);
        // Values that were never set read back from the bundle as null.
        return new TrackingEvent.Builder(eventName)
                .screen(bundle.getString(ACTION_SCREEN_PARAM))
                .actionType(bundle.getString(ACTION_TYPE_PARAM))
                .actionName(bundle.getString(ACTION_NAME_PARAM))
                .activeDay(activeDay)
                .eventParams(BundleUtil.bundleToJson(bundle))
                .build();
    }

    @Override
    public void push(Context context) {
        super.push(context);
    }
}
