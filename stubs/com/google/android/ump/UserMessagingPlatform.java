// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform is not served by Maven
// Central). Only the members this app calls. Consent is not required here: an update always succeeds
// with status NOT_REQUIRED, and no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /**
     * The consent state lives in the app's preferences, like the SDK's: before the first update it is
     * unknown (ads may not be requested yet); every update finds consent not required.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("ump_consent_stand_in", Context.MODE_PRIVATE);
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    prefs.edit().putBoolean("consent_not_required", true).apply();
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }

            @Override
            public boolean canRequestAds() {
                return prefs.getBoolean("consent_not_required", false);
            }
        };
    }

    /** Consent is not required, so no form shows and the listener hears a dismissal without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
