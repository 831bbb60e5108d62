/*
 * Logs each paid event of a native ad twice. The first is an "ad_paid" analytics event with the
 * amount from AdValueUtils and the currency code. The second is a revenue record together with the
 * mediation adapter class name from the ad's response info. Both modes produce the same output and
 * differ only in how they read the response info.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import analytics.AdAnalytics;
import ads.AdValueUtils;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdPaidListener implements OnPaidEventListener {
    // 0 reads the mediation adapter from the ad each time; every mode falls back to "" when response info is missing
    public final int type;
    public final Context context;
    public final String screenName;
    public final String placement;
    /**
     * Held so the response info is read when the payment arrives rather than when the listener is
     * built.
     */
    public final NativeAd nativeAd;


    @Override
    public final void onPaidEvent(AdValue value) {
        int type = this.type;
        NativeAd nativeAd = this.nativeAd;
        switch (type) {
            case 0:
                Context context = this.context;
                String screenName = this.screenName;
                String adUnitId = this.placement;

                Log.d("AcmeAdmob", "OnPaidEvent getInterstitalAds:" + value.getValueMicros());
                // The log line reports raw micros, while the event carries the amount returned by
                // AdValueUtils.
                AdAnalytics.logAdEvent(context, screenName, "native", "ad_paid", adUnitId, AdValueUtils.toCurrencyAmount(value), value.getCurrencyCode());

                // getResponseInfo is called twice in this branch: once for the null test and once
                // for the class name.
                AdAnalytics.logAdRevenue(context, value, adUnitId, nativeAd.getResponseInfo() != null ? nativeAd.getResponseInfo().getMediationAdapterClassName() : "", "native");
                break;
            default:
                Context context2 = this.context;
                String screenName2 = this.screenName;
                String adUnitId2 = this.placement;
                Log.d("AcmeAdmob", "OnPaidEvent getInterstitalAds:" + value.getValueMicros());
                AdAnalytics.logAdEvent(context2, screenName2, "native", "ad_paid", adUnitId2, AdValueUtils.toCurrencyAmount(value), value.getCurrencyCode());
                ResponseInfo responseInfo =
                        nativeAd.getResponseInfo();
                AdAnalytics.logAdRevenue(context2, value, adUnitId2, responseInfo != null ? responseInfo.getMediationAdapterClassName() : "", "native");
                break;
        }
    }

    public NativeAdPaidListener(Context context, String screenName, String placement, NativeAd nativeAd, int i) {
        this.type = i;
        this.context = context;
        this.screenName = screenName;
        this.placement = placement;
        this.nativeAd = nativeAd;
    }
}
