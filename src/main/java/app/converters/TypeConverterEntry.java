/*
 * Pairs a class with the Glide Encoder registered for it; both fields are fixed at construction.
 */
package app.converters;

public final class TypeConverterEntry {
    public final Class type;
    public final com.bumptech.glide.load.Encoder converter;

    public TypeConverterEntry(Class cls, com.bumptech.glide.load.Encoder converter) {
        this.type = cls;
        this.converter = converter;
    }
}
