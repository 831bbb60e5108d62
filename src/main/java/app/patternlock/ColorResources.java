/*
 * Holds color resource IDs as static ints used by the pattern lock code.
 */
package app.patternlock;

public abstract class ColorResources {

    public static int pomegranate = 0x7f060338;

    public static int white = 0x7f060371;
}
