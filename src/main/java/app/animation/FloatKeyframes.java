/*
 * Marks a keyframe set of Float values, so animators build float keyframes.
 */
package app.animation;


public final class FloatKeyframes extends KeyframeSet {
	public FloatKeyframes(final float[] fractions, final TypedProperty hsvProperty, final Float[] floatColors) {
		super(fractions, hsvProperty, floatColors);
	}
}
