/*
 * Lets a navigation graph pass arrays of one Parcelable element type as arguments. The constructor
 * resolves the array class once, and put, get and getName all work from that class. equals and
 * hashCode compare it, so two instances built for the same element type are equal. Null values are
 * allowed, and string default values are rejected.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavType;

import java.util.Objects;

public final class ParcelableArrayNavType extends NavType {
    public final Class arrayClass;

    public ParcelableArrayNavType(Class cls) {
        // true allows null as a value for this argument type.
        super(true);
        if (Parcelable.class.isAssignableFrom(cls)) {
            try {
                // Builds the JVM binary name of the array type. For an element class a.B the name
                // is "[La.B;".
                Class<?> arrayType = Class.forName("[L" + cls.getName() + ';');
                this.arrayClass = arrayType;
                return;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException((cls + " does not implement Parcelable.").toString());
    }

    @Override
    public final Object get(Bundle bundle, String str) {
        return (Parcelable[]) bundle.get(str);
    }

    @Override
    public final String getName() {
        return this.arrayClass.getName();
    }

    @Override
    public final Object parseValue(String str) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String str, Object value) {
        Parcelable[] parcelableArr = (Parcelable[]) value;
        // The result is unused. The cast only checks the runtime class of the array and throws
        // ClassCastException when it does not match, for example a plain Parcelable[] passed when
        // arrayClass is a narrower element type's array.
        this.arrayClass.cast(parcelableArr);
        bundle.putParcelableArray(str, parcelableArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ParcelableArrayNavType.class != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.arrayClass, ((ParcelableArrayNavType) obj).arrayClass);
    }

    @Override
    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}
