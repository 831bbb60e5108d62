package app.converters;

/**
 * Pairs a class with its converter. Both are fixed once constructed.
 */
public final class TypeConverterEntry {
    public final Class type;
    public final w6.a_2 converter;

    public TypeConverterEntry(Class cls, w6.a_2 converter) {
        this.type = cls;
        this.converter = converter;
    }
}
