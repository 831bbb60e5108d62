// Stand-in for Google Mobile Ads (play-services-ads is not served: its play-services-ads-api is missing
// from Maven Central). Only the members this app calls; no ad ever fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
