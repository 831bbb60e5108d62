// Stand-in for the private ad wrapper com.ads.control (not published anywhere): its copy of SpinKit's
// spinner styles, the constants the app's switch map (app/spinner/SpinnerStyleMap) names.
package com.ads.control.widget.spinkit;

public enum Style {
    ROTATING_PLANE, DOUBLE_BOUNCE, WAVE, WANDERING_CUBES, PULSE, CHASING_DOTS, THREE_BOUNCE, CIRCLE,
    CUBE_GRID, FADING_CIRCLE, FOLDING_CUBE, ROTATING_CIRCLE, MULTIPLE_PULSE, PULSE_RING, MULTIPLE_PULSE_RING
}
