/*
 * Lookup table from each spinkit Style's ordinal to a fixed case number from 1 to 15, so a switch
 * can pick per style without depending on the enum's declaration order. It is filled once when the
 * class is initialised.
 */
package app.spinner;

import com.ads.control.widget.spinkit.Style;

public abstract class SpinnerStyleMap {
    /**
     * Sized by Style.values().length so every ordinal has a slot; styles not listed below keep the
     * default 0, which no case number uses.
     */
    public static final int[] $SwitchMap$com$ads$control$widget$spinkit$Style = new int[Style.values().length];

    static {
        // Each assignment sits in its own try, so a constant absent from Style at run time throws
        // NoSuchFieldError, which is swallowed, leaving only that slot at 0 while the rest are
        // still filled.
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.ROTATING_PLANE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.DOUBLE_BOUNCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.WAVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.WANDERING_CUBES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.PULSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.CHASING_DOTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.THREE_BOUNCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.CIRCLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.CUBE_GRID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.FADING_CIRCLE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.FOLDING_CUBE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.ROTATING_CIRCLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.MULTIPLE_PULSE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.PULSE_RING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // MULTIPLE_PULSE_RING gets the last number, 15; a switch on the value at
            // style.ordinal() sees 1 for ROTATING_PLANE through 15 here.
            $SwitchMap$com$ads$control$widget$spinkit$Style[Style.MULTIPLE_PULSE_RING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
