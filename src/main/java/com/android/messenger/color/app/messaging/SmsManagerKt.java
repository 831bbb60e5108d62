/*
 * Keeps one SmsManager in static fields with the subscription id it was requested for, and builds
 * a new one only when nothing is cached or a different id is asked for.
 */
package com.android.messenger.color.app.messaging;

import android.telephony.SmsManager;

public final class SmsManagerKt {
    private static SmsManager smsManagerInstance;
    private static int associatedSubId = -1;

    // Reuses the cached manager while the subscription id stays the same.
    public static final SmsManager getSmsManager(int associatedSubId) {
        if (smsManagerInstance == null || associatedSubId != SmsManagerKt.associatedSubId) {
            // -1 selects the default manager directly; any other id is tried per subscription, and
            // an exception or null result falls back to the default, which is then cached under
            // that id.
            if (associatedSubId != -1) {
                try {
                    smsManagerInstance = SmsManager.getSmsManagerForSubscriptionId(associatedSubId);
                } catch (Exception exception) {
                    smsManagerInstance = null;
                    exception.printStackTrace();
                }
                if (smsManagerInstance == null) {
                    smsManagerInstance = SmsManager.getDefault();
                }
            } else {
                smsManagerInstance = SmsManager.getDefault();
            }
            SmsManagerKt.associatedSubId = associatedSubId;
        }
        return smsManagerInstance;
    }
}
