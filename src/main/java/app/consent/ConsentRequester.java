package app.consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import userconsent.ConsentListener;

/**
 * Requests consent information updates for an activity.
 */
public final class ConsentRequester {
    public final Activity activity;

    public final ConsentInformation consentInformation;

    public ConsentRequester(Activity activity) {
        this.activity = activity;
        // Get a reference to the consent information for this activity.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    /**
     * Requests a consent information update.
     * @param dispatcher receives the result of the update
     */
    public void requestConsentInfo(ConsentListener dispatcher) {
        // New options are built on every call, so each request starts with enabled set to false.
        ConsentRequestParameters.Builder debugSettings = new ConsentRequestParameters.Builder();
        debugSettings.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = debugSettings.build();
        // The success and failure callbacks both get the same dispatcher, so it hears the outcome
        // either way. The success callback also keeps this requester.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, dispatcher::dispatch),
                dispatcher::dispatch);
    }

}
