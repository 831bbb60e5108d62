/*
 * Marks a keyframe set of Integer values, so animators build int keyframes.
 */
package app.animation;


public final class IntKeyframes extends KeyframeSet {
	public IntKeyframes(final float[] fractions, final TypedProperty intProperty, final Integer[] integers) {
		super(fractions, intProperty, integers);
	}
}
