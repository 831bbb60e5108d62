package app.converters;

import w6.l_2;

/**
 * Holds two classes and the converter for that pair. It is immutable once built.
 */
public final class TypeMapping {
    public final Class targetType;
    public final Class type;
    public final l_2 converter;

    public TypeMapping(Class cls, Class cls2, l_2 converter) {
        this.targetType = cls;
        this.type = cls2;
        this.converter = converter;
    }
}
