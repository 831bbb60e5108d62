package app.converters;

import w6.m_2;

/**
 * Pairs a class with its loader. Both are fixed once constructed.
 */
public final class TypeLoaderEntry {
    public final Class type;
    public final m_2 loader;

    public TypeLoaderEntry(Class cls, m_2 loader) {
        this.type = cls;
        this.loader = loader;
    }
}
