/*
 * Forwards event and bundle logging to a wrapped AppEventsLoggerImpl, but only once FeatureChecks
 * reports initialization. Otherwise calls are silently dropped. logEvent also consults CrashGuard,
 * while logBundleEvent does not.
 */
package app.events;

import android.content.Context;
import android.os.Bundle;

import safety.CrashGuard;
import sdk.FacebookSdk;
import sdk.FeatureChecks;
import tracking.ExecutorProvider;

public final class AppEventLogger {
    public static final LoggerConfig LOG_CONFIG = new LoggerConfig(2, 0);
    public final AppEventsLoggerImpl logger;

    public AppEventLogger(AppEventsLoggerImpl logger) {
        this.logger = logger;
    }

    public AppEventLogger(Context context) {
        this.logger = new AppEventsLoggerImpl(context, (String) null);
    }

    public AppEventLogger(Context context, String str) {
        this.logger = new AppEventsLoggerImpl(context, str);
    }

    public final void logEvent(String eventName, double valueToSum, Bundle parameters) {
        FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
        // Before initialization the event is discarded with no error.
        if (FeatureChecks.isInitialized()) {
            AppEventsLoggerImpl appEventsLoggerImpl = this.logger;
            appEventsLoggerImpl.getClass();
            // A logger that CrashGuard has disabled receives no further events.
            if (CrashGuard.isDisabled(appEventsLoggerImpl)) {
                return;
            }
            try {
                // Any Throwable is recorded instead of rethrown, so a logging failure never
                // reaches the caller.
                appEventsLoggerImpl.logInternal(eventName, valueToSum, parameters, false, ExecutorProvider.get());
            } catch (Throwable th2) {
                CrashGuard.recordError(appEventsLoggerImpl, th2);
            }
        }
    }

    public final void logBundleEvent(Bundle purchaseParameters, String currency) {
        FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
        if (FeatureChecks.isInitialized()) {
            // The arguments go in the opposite order from this method's own signature, with
            // currency first.
            this.logger.logBundleInternal(currency, purchaseParameters);
        }
    }
}
