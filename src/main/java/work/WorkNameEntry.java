/*
 * Pairs a required, non-null name with a value that may be null.
 */
package work;


import kotlin.jvm.internal.Intrinsics;
public final class WorkNameEntry {
    public final String name;
    public final String value;

    public WorkNameEntry(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }
}
