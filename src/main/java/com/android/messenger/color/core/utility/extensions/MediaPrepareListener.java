/*
 * A listener that, once a MediaPlayer is prepared, hands it to ExtentionsKt.prepareMutedLooping.
 */
package com.android.messenger.color.core.utility.extensions;

import android.media.MediaPlayer;

public final class MediaPrepareListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer it) {
        ExtentionsKt.prepareMutedLooping(it);
    }
}
