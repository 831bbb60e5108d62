/*
 * Pairs a class with a Glide ResourceEncoder; findLoader matches entries by this type and returns
 * the encoder.
 */
package app.converters;

import com.bumptech.glide.load.ResourceEncoder;

public final class TypeLoaderEntry {
    public final Class type;
    public final ResourceEncoder loader;

    public TypeLoaderEntry(Class cls, ResourceEncoder loader) {
        this.type = cls;
        this.loader = loader;
    }
}
