// Stand-in for the Mobile Ads SDK (not served): the media of a native ad. Ads never fill here,
// so no instance is ever made; the members are those the app calls.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
