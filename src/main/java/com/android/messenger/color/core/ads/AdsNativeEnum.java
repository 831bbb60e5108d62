/*
 * Three constants, contact, message and background, with ordinals 0 to 2 in declaration order.
 */
package com.android.messenger.color.core.ads;

public enum AdsNativeEnum{
    CONTACT_NATIVE,
    MESSAGE_NATIVE,
    BACKGROUND_NATIVE
}
