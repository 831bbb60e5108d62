/*
 * Immutable name and flag pair with value equality: two instances are equal only when both the
 * name and the boolean match, and hashCode combines the two the same way.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        if (!Intrinsics.areEqual(this.name, gateKeeper.name)) {
            return false;
        }
        if (this.value != gateKeeper.value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: name "a" hashes to 97, so value true gives 97 * 31 + 1 = 3008 and false gives
        // 3007.
        return (this.name.hashCode() * 31) + (this.value ? 1 : 0);
    }

    public final String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }
}
