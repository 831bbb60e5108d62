/*
 * Holds a non-null list of display features as a value. Instances are equal and hashed by that
 * list and print it as a bracketed, comma-separated listing.
 */
package app.window;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WindowLayoutInfo2 {
    public final List displayFeatures;

    public WindowLayoutInfo2(List list) {
        // A null list throws here, so displayFeatures is never null and hashCode needs no null
        // check.
        Intrinsics.checkNotNullParameter(list, "displayFeatures");
        this.displayFeatures = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.areEqual(WindowLayoutInfo2.class, obj.getClass())) {
            return false;
        }
        WindowLayoutInfo2 windowLayoutInfo = (WindowLayoutInfo2) obj;
        return Intrinsics.areEqual(this.displayFeatures, windowLayoutInfo.displayFeatures);
    }

    public int hashCode() {
        return this.displayFeatures.hashCode();
    }

    public String toString() {
        // A limit of -1 turns off truncation, so two features a and b print as "WindowLayoutInfo{
        // DisplayFeatures[a, b] }".
        return kotlin.collections.CollectionsKt.joinToString((Iterable) this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", -1, "...", null);
    }
}
