// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform is not served by Maven
// Central). Only the members this app calls. Consent is not required here: an update always succeeds
// with status NOT_REQUIRED, and no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
