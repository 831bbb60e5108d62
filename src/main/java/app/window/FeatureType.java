/*
 * Named display feature kinds, FOLD and HINGE, each returning its own name from toString.
 */
package app.window;

public final class FeatureType {
    public static final FeatureType FOLD = new FeatureType("FOLD");
    public static final FeatureType HINGE = new FeatureType("HINGE");
    public final String name;

    public FeatureType(String name) {
        this.name = name;
    }

    public final String toString() {
        return this.name;
    }
}
