/*
 * Abstract base that adds nothing to the app-open ad load callback type.
 */
package app.tasks;

import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AbstractAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
}
