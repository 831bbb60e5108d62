package work;

/**
 * Pairs a name with a value; only name goes through the check.
 */
public final class WorkNameEntry {
    public final String name;
    public final String value;

    public WorkNameEntry(String name, String value) {
        nb.f_2.h(name, "name");
        this.name = name;
        this.value = value;
    }
}
