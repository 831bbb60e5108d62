/*
 * Holds a single public static int field set to a fixed integer, and nothing else.
 */
package app.resources2;

public abstract class ArrayRes {
    public static int week_days_short = 2130903047;
}
