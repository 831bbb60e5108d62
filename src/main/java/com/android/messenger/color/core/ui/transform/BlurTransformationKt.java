/*
 * Holds the half-scale down-sampling factor, matching the blur's literal 0.5.
 */
package com.android.messenger.color.core.ui.transform;

public final class BlurTransformationKt {
   private static final float DEFAULT_DOWN_SAMPLING = 0.5F;
}
