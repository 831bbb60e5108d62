/*
 * Holds one property's keyframes as parallel arrays, where fractions[k] is the time point for
 * values[k]; the arrays are stored by reference.
 */
package app.animation;

import android.util.Property;

public abstract class KeyframeSet {
	public final float[] fractions;
	public final Property property;
	public final Object[] values;
	
	public KeyframeSet(final float[] fractions, final TypedProperty property, final Object[] values) {
		this.fractions = fractions;
		this.property = property;
		this.values = values;
	}
}
