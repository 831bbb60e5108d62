package app.ads;

import android.content.Context;

import analytics.AdAnalytics;
import ads.AdValueUtils;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Paid-event listener for a banner, interstitial, rewarded or app open ad: it logs an "ad_paid"
 * event with the amount and currency, then reports the revenue.
 */
public final class AdPaidListener implements OnPaidEventListener {
    public final Context context;
    public final String screenName;
    public final String adUnitId;
    public final String format;

    public AdPaidListener(Context context, String screenName, String adUnitId, String format) {
        this.context = context;
        this.screenName = screenName;
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdAnalytics.logAdEvent(context, screenName, format, "ad_paid", adUnitId, AdValueUtils.toCurrencyAmount(value), value.getCurrencyCode());
        AdAnalytics.logAdRevenue(context, value, adUnitId, "", format);
    }
}
