/*
 * Serves two roles chosen by constructor, and both roles share the same fields. Built around a
 * Sprite, it collects keyframe sets by property name, and createAnimator turns them into one
 * ObjectAnimator using the stored duration (2000 ms by default), repeat count, start index and
 * interpolator. Built around a DateTimeZone, it is one period in a chain linked by next, starting
 * at startTime. Lookups walk forward along that chain and lazily cache the zone's name and offsets
 * at the period's start.
 */
package app.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.ads.control.widget.spinkit.sprite.Sprite;

import com.ads.control.widget.spinkit.animation.interpolator.KeyFrameInterpolator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class KeyframeTrack {
	/**
	 * Sprite role: the interpolator from setEaseInOut, null until that is called. Zone role: the
	 * next period, null at the end of the chain.
	 */
	public Object next;
	public long startTime;
	public final Object zone;
	/**
	 * Sprite role: the repeat count (-1 is ObjectAnimator.INFINITE) and the value index each
	 * keyframe sequence starts from. Zone role: offset caches, Integer.MIN_VALUE until computed.
	 */
	public int cachedOffset, cachedStandardOffset;
	/**
	 * Sprite role: a map from property name to KeyframeSet. Zone role: the cached name key, null
	 * until computed.
	 */
	public Serializable cachedName;
	
	public KeyframeTrack(final Sprite zone) {
		cachedOffset = -1;
		startTime = 2000L;
		cachedName = new HashMap();
		cachedStandardOffset = 0;
		this.zone = zone;
	}
	
	public KeyframeTrack(final long n, final DateTimeZone dateTimeZone) {
		this.cachedOffset = Integer.MIN_VALUE;
		this.cachedStandardOffset = Integer.MIN_VALUE;
		this.startTime = n;
		this.zone = dateTimeZone;
	}
	
	/**
	 * Both put methods call this. createAnimator sizes its keyframe array by fractions but loops
	 * over values, so the two lengths must match.
	 */
	public static void checkKeyframeLengths(final int i, final int i2) {
		if (i != i2) {
			throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", i, i2));
		}
	}
	
	public final ObjectAnimator createAnimator() {
		final PropertyValuesHolder[] array = new PropertyValuesHolder[((Map) this.cachedName).size()];
		int index = 0;
		for (final Map.Entry entry : (Set<Map.Entry>) ((Map) this.cachedName).entrySet()) {
			final KeyframeSet set = (KeyframeSet) entry.getValue();
			final float[] fractions = set.fractions;
			final Keyframe[] array2 = new Keyframe[fractions.length];
			int i = this.cachedStandardOffset;
			float n2;
			// Fractions are shifted so that the keyframe at the start index comes first
			for (final float n = fractions[i]; i < this.cachedStandardOffset + set.values.length; ++i) {
				final int n3 = i - this.cachedStandardOffset;
				final int n4 = i % set.values.length;
				final float n5 = set.fractions[n4];
				// With fractions {0, 0.5, 1} and start index 1, n is 0.5, so the offsets are 0,
				// 0.5, then -0.5 wrapped by the last fraction to 0.5. The start index must be
				// below fractions.length.
				n2 = n5 - n;
				if (n2 < 0.0f) {
					n2 += set.fractions[set.fractions.length - 1];
				}
				// Values are unboxed, so IntKeyframes must hold Integer values and FloatKeyframes
				// must hold Float values.
				if (set instanceof IntKeyframes) {
					array2[n3] = Keyframe.ofInt(n2, (int) set.values[n4]);
				}
				else if (set instanceof FloatKeyframes) {
					array2[n3] = Keyframe.ofFloat(n2, (float) set.values[n4]);
				}
				else {
					array2[n3] = Keyframe.ofObject(n2, set.values[n4]);
				}
			}
			array[index] = PropertyValuesHolder.ofKeyframe(set.property, array2);
			++index;
		}
		final ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.zone, array);
		ofPropertyValuesHolder.setDuration(this.startTime);
		ofPropertyValuesHolder.setRepeatCount(this.cachedOffset);
		ofPropertyValuesHolder.setInterpolator((Interpolator) this.next);
		return ofPropertyValuesHolder;
	}
	
	public final String getNameAt(final long n) {
		final Object next = this.next;
		// Delegates while the next period starts at or before n, so the answer comes from the
		// latest such period.
		if (next != null && n >= ((KeyframeTrack) next).startTime) {
			return ((KeyframeTrack) next).getNameAt(n);
		}
		if (this.cachedName == null) {
			this.cachedName = ((DateTimeZone) this.zone).getNameKey(this.startTime);
		}
		return (String) this.cachedName;
	}
	
	public final int getOffsetAt(final long n) {
		final Object next = this.next;
		if (next != null && n >= ((KeyframeTrack) next).startTime) {
			return ((KeyframeTrack) next).getOffsetAt(n);
		}
		if (this.cachedOffset == Integer.MIN_VALUE) {
			this.cachedOffset = ((DateTimeZone) this.zone).getOffset(this.startTime);
		}
		return this.cachedOffset;
	}
	
	public final int getStandardOffsetAt(final long n) {
		final Object next = this.next;
		if (next != null && n >= ((KeyframeTrack) next).startTime) {
			return ((KeyframeTrack) next).getStandardOffsetAt(n);
		}
		if (this.cachedStandardOffset == Integer.MIN_VALUE) {
			this.cachedStandardOffset = ((DateTimeZone) this.zone).getStandardOffset(this.startTime);
		}
		return this.cachedStandardOffset;
	}
	
	/**
	 * Call this before createAnimator; reusing a property name replaces its earlier set.
	 */
	public final void putFloatKeyframes(final float[] array, final TypedProperty property, final Float[] array2) {
		checkKeyframeLengths(array.length, array2.length);
		((Map) this.cachedName).put(property.getName(), new FloatKeyframes(array, property, array2));
	}
	
	public final void putIntKeyframes(final float[] array, final TypedProperty property, final Integer[] array2) {
		checkKeyframeLengths(array.length, array2.length);
		((Map) this.cachedName).put(property.getName(), new IntKeyframes(array, property, array2));
	}
	
	public final void setEaseInOut(final float... b) {
		// The points (0.42, 0, 0.58, 1) are the standard ease-in-out cubic Bézier control points,
		// and b becomes the interpolator's fractions.
		final KeyFrameInterpolator next = new KeyFrameInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f), new float[0]);
		next.fractions = b;
		this.next = next;
	}
}
