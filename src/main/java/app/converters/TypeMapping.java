/*
 * Immutable triple of two classes and a Glide ResourceDecoder; the first constructor argument
 * becomes targetType and the second becomes type.
 */
package app.converters;

import com.bumptech.glide.load.ResourceDecoder;

public final class TypeMapping {
    public final Class targetType;
    public final Class type;
    public final ResourceDecoder converter;

    public TypeMapping(Class cls, Class cls2, ResourceDecoder converter) {
        this.targetType = cls;
        this.type = cls2;
        this.converter = converter;
    }
}
