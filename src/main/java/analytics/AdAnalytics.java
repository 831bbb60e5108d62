package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaravex.eventlog.lib.data.AdsEvent;

/**
 * Logs what happens to ads: each step of a load or show as an ads event, revenue as an ad
 * impression with its value, and clicks per ad unit.
 */
public final class AdAnalytics {
    private AdAnalytics() {
    }

    /**
     * One step (ad_start_load, ad_load_success, ad_show, ad_click, ad_paid, ...) of an ad of the
     * given format on a screen.
     */
    public static void logAdEvent(Context context, String screen, String format, String event, String adUnitId,
            double value, String currency) {
        new AdsEvent().place(screen).type(format).event(event).unitId(adUnitId).push(context);
    }

    /**
     * Counts the clicks on an ad unit in the preferences the ad loaders read: a unit clicked 100
     * times is not loaded or shown again.
     */
    public static void logClick(Context context, String adUnitId) {
        if (context == null || adUnitId == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE);
        prefs.edit().putInt(adUnitId, prefs.getInt(adUnitId, 0) + 1).apply();
    }

    /** The revenue an ad earned, as Firebase's ad impression event. */
    public static void logAdRevenue(Context context, AdValue adValue, String adUnitId, String adapterName, String format) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob");
        params.putString(FirebaseAnalytics.Param.AD_SOURCE, adapterName);
        params.putString(FirebaseAnalytics.Param.AD_FORMAT, format);
        params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId);
        params.putDouble(FirebaseAnalytics.Param.VALUE, adValue.getValueMicros() / 1_000_000.0);
        params.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
    }
}
