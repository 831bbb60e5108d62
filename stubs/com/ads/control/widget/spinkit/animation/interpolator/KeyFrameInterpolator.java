// Stand-in for the private ad wrapper com.ads.control (not published anywhere): its copy of SpinKit's
// key-frame interpolator. The base curve runs once within each segment between two neighbouring
// fractions; outside them (or with fewer than two fractions) the base curve applies to the whole run.
package com.ads.control.widget.spinkit.animation.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class KeyFrameInterpolator implements Interpolator {
    private final TimeInterpolator base;
    public float[] fractions;

    public KeyFrameInterpolator(TimeInterpolator base, float... fractions) {
        this.base = base;
        this.fractions = fractions;
    }

    @Override
    public float getInterpolation(float input) {
        for (int i = 0; i + 1 < fractions.length; i++) {
            float start = fractions[i];
            float end = fractions[i + 1];
            if (input >= start && input <= end && end > start) {
                return start + base.getInterpolation((input - start) / (end - start)) * (end - start);
            }
        }
        return base.getInterpolation(input);
    }
}
