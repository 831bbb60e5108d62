package app.animation;

import animated.IntValueProperty;

/**
 * Keyframe set whose values are boxed Integers; createAnimator turns them into int keyframes.
 */
public final class IntKeyframes extends KeyframeSet {
	public IntKeyframes(final float[] fractions, final IntValueProperty intProperty, final Integer[] integers) {
		super(fractions, intProperty, integers);
	}
}
