/*
 * The constructor assigns every field from the package name, a stored install id, Build, the
 * default locale, the package manager and the advertising id service. TrackingEvent.Builder.build
 * copies these fields into each event. Lookups that fail leave fallback values instead of
 * throwing.
 */
package com.quaravex.eventlog.lib.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.quaravex.eventlog.lib.common.AnalyticConstants;

import java.util.Locale;
import java.util.UUID;

/**
 * The device and app an event comes from, read once at start-up off the main thread.
 */
public class AppDeviceInfo {
    public String bundleId;
    public String advertisingId;
    public String deviceId;
    public String deviceType;
    public String deviceBrand;
    public String deviceModel;
    public String deviceName;
    public String osVersion;
    public String locale;
    public String appVersion;
    public int appVersionCode;

    public AppDeviceInfo(Context context) {
        bundleId = context.getPackageName();
        SharedPreferences prefs = context.getSharedPreferences(AnalyticConstants.QUARAVEX_ANALYTICS_PREF, Context.MODE_PRIVATE);
        // The random id is made once and kept in private preferences, so one installation keeps
        // the same deviceId across starts; clearing app data yields a new one.
        deviceId = prefs.getString(AnalyticConstants.MY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply writes in the background; the field already holds the value, so this run does
            // not wait for the write.
            prefs.edit().putString(AnalyticConstants.MY_DEVICE_ID, deviceId).apply();
        }
        // Fixed to "phone" whatever the hardware.
        deviceType = "phone";
        deviceBrand = Build.BRAND;
        deviceModel = Build.MODEL;
        deviceName = Build.DEVICE;
        osVersion = Build.VERSION.RELEASE;
        locale = Locale.getDefault().toString();
        try {
            // On failure appVersion becomes empty and appVersionCode keeps its default of 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(bundleId, 0);
            appVersion = packageInfo.versionName;
            appVersionCode = packageInfo.versionCode;
        } catch (Exception e) {
            appVersion = "";
        }
        try {
            // getAdvertisingIdInfo blocks and throws when called on the main thread, so this
            // constructor must run on a background thread.
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            // no Play services on this device: events go without an advertising id
            advertisingId = "";
        }
    }
}
