/*
 * Mutable state for each dot: size, path point and running animator, written by the animation
 * listeners.
 */
package app.patternlock;

import android.animation.ValueAnimator;

public final class PatternDot {
    public float dotSize;
    public float pathX = Float.MIN_VALUE;
    public float pathY = Float.MIN_VALUE;
    public ValueAnimator animator;
}
