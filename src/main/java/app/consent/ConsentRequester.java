package app.consent;

import android.app.Activity;

import app.dispatch.SwitchDispatcher;

import com.android.messenger.color.app.activities.ToolbarMenuClickListener;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import support.RequestOptions;

import userconsent.ConsentRequestParams;

/**
 * Requests consent information updates for an activity.
 */
public final class ConsentRequester {
    public final Activity activity;

    public final zzj consentInformation;

    public ConsentRequester(Activity activity) {
        this.activity = activity;
        // Get a reference to the consent information for this activity.
        consentInformation = zza.zza(activity).zzb();
    }

    /**
     * Requests a consent information update.
     * @param dispatcher receives the result of the update
     */
    public void requestConsentInfo(ToolbarMenuClickListener dispatcher) {
        // New options are built on every call, so each request starts with enabled set to false.
        RequestOptions debugSettings = new RequestOptions(3);
        debugSettings.enabled = false;
        ConsentRequestParams params = new ConsentRequestParams(debugSettings);
        // The success and failure callbacks both get the same dispatcher, so it hears the outcome
        // either way. The success callback also keeps this requester.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new androidx.fragment.app.d_2(4, this, dispatcher),
                new SwitchDispatcher(dispatcher, 4));
    }

}
