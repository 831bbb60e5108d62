/*
 * A Room entity whose public fields are its columns. Builder sets the event-specific fields
 * through chained calls. build then adds the platform, the time and the stored device snapshot,
 * and finally a hash over device id, event name, time and a constant key.
 */
package com.quaravex.eventlog.lib.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.quaravex.eventlog.lib.common.AnalyticConstants;
import com.quaravex.eventlog.lib.common.EventConfig;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * One logged event as it is sent to the tracking server, or kept in tracking_events until it is.
 */
@Entity(tableName = "tracking_events")
public class TrackingEvent {
    /**
     * With autoGenerate, an eid of 0 makes Room assign the next id on insert, so events from the
     * builder leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    public int eid;
    public String bundleId;
    public String platform;
    /**
     * Milliseconds since the epoch, stamped by build.
     */
    public long eventTime;
    public String eventName;
    public String advertisingId;
    public String userId;
    public int experimentId;
    public int variant;
    public String screen;
    public String screenName;
    public String actionScreen;
    public String actionType;
    public String actionName;
    public int activeDay;
    public String adPlace;
    public String adType;
    public String adEvent;
    public String adUnitId;
    public String eventParams;
    public String note;
    public String deviceId;
    public String deviceType;
    public String deviceBrand;
    public String deviceModel;
    public String deviceName;
    public String osVersion;
    public String locale;
    public String appVersion;
    public int appVersionCode;
    /**
     * Lowercase hex MD5 set by build; empty when hashing failed.
     */
    public String hash;

    public static class Builder {
        /**
         * build returns this same object each time, so a second call re-stamps it and returns one
         * instance rather than a new event.
         */
        private final TrackingEvent event = new TrackingEvent();

        public Builder(String eventName) {
            event.eventName = eventName;
        }

        public Builder screen(String screen) {
            // actionScreen gets the same value, so impressions and actions share one screen; the
            // builder never sets screenName.
            event.screen = screen;
            event.actionScreen = screen;
            return this;
        }

        public Builder actionType(String actionType) {
            event.actionType = actionType;
            return this;
        }

        public Builder actionName(String actionName) {
            event.actionName = actionName;
            return this;
        }

        public Builder activeDay(int activeDay) {
            event.activeDay = activeDay;
            return this;
        }

        public Builder eventParams(String eventParams) {
            event.eventParams = eventParams;
            return this;
        }

        public Builder adPace(String adPlace) {
            event.adPlace = adPlace;
            return this;
        }

        public Builder adType(String adType) {
            event.adType = adType;
            return this;
        }

        public Builder adEvent(String adEvent) {
            event.adEvent = adEvent;
            return this;
        }

        public Builder adUnitId(String adUnitId) {
            event.adUnitId = adUnitId;
            return this;
        }

        /**
         * Stamps the time and the device read at start-up, then signs the event with the key hash.
         */
        public TrackingEvent build() {
            event.platform = "android";
            event.eventTime = System.currentTimeMillis();
            // When no device info is available, the device fields stay null, and the hash then
            // includes the text "null" in place of deviceId.
            AppDeviceInfo info = EventConfig.getInstance().getEventInfo();
            if (info != null) {
                event.bundleId = info.bundleId;
                event.advertisingId = info.advertisingId;
                event.deviceId = info.deviceId;
                event.deviceType = info.deviceType;
                event.deviceBrand = info.deviceBrand;
                event.deviceModel = info.deviceModel;
                event.deviceName = info.deviceName;
                event.osVersion = info.osVersion;
                event.locale = info.locale;
                event.appVersion = info.appVersion;
                event.appVersionCode = info.appVersionCode;
            }
            // The parts are joined without separators: deviceId "d1", eventName "open" and time 5
            // give "d1open5" followed by the key.
            event.hash = md5(event.deviceId + event.eventName + event.eventTime + AnalyticConstants.KEY_HASH);
            return event;
        }

        private static String md5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
                // Signum 1 reads the 16 digest bytes as a positive number, and %032x pads with
                // leading zeros so the hex is always 32 characters.
                return String.format("%032x", new BigInteger(1, digest));
            } catch (Exception e) {
                // On failure the event is still returned, only with an empty hash.
                return "";
            }
        }
    }
}
