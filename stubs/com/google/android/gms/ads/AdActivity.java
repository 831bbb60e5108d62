// Stand-in for Google Mobile Ads (play-services-ads is not served: its play-services-ads-api is missing
// from Maven Central). Only the members this app calls; no ad ever fills.
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; never started, since no ad fills. */
public class AdActivity extends Activity {
}
