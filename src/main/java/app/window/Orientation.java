/*
 * Named orientations, VERTICAL and HORIZONTAL, whose toString returns the name given at
 * construction.
 */
package app.window;

public final class Orientation {
    public static final Orientation VERTICAL = new Orientation("VERTICAL");
    public static final Orientation HORIZONTAL = new Orientation("HORIZONTAL");
    public final String name;

    public Orientation(String name) {
        this.name = name;
    }

    public final String toString() {
        return this.name;
    }
}
