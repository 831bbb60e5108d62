/*
 * Static helpers that build strings, bundles and service iterators for the adapter code. Most
 * methods append their arguments in order, either to a fresh StringBuilder or to one the caller
 * passes. They then return either the builder, for further appends, or its finished string. The
 * two loader methods return an iterator over one provider instance and wrap any construction
 * failure in ServiceConfigurationError.
 */
package app.conversation.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class Strings {
    /**
     * Appends to the caller's builder, so the returned string includes whatever the builder
     * already held, and the builder keeps the new text.
     */
    public static String appendStrings(StringBuilder sb, String a1, String a2) {
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String argument) {
        return new StringBuilder().append(argument);
    }

    /**
     * Always throws, whatever is passed; the argument is not read.
     */
    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    // Service lookup with its single provider created directly.
    public static Iterator loadAdapterServices() {
        try {
            return Arrays.asList(
                new primary.PrimaryService[] { new platform.PlatformPrimaryService() }).
                iterator();
        } catch (Throwable e) {
            // ServiceConfigurationError is the error type ServiceLoader throws, so a failing
            // provider constructor surfaces the way a loader failure would.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Adds the recycler view's exceptionLabel text to the builder and returns the whole
     * accumulated string.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String appendStrings3(StringBuilder sb, String a1, String a2, String a3) {
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String formatString(Object[] args, int length, String fmt, String msg) {
        // Only the first length entries of args reach the format. For example, args {1, 2, 3},
        // length 2 and "%d-%d" give "1-2". A length beyond the array pads with nulls, and a
        // negative length throws.
        String format = String.format(fmt, Arrays.copyOf(args, length));
        return format;
    }

    public static int sumInts(int a0, int a1, int a2, int a3) {
        // Plain int addition, so a sum past Integer.MAX_VALUE wraps around to a negative value.
        return a0 + a1 + a2 + a3;
    }

    public static StringBuilder builderStrings(String a1, String a2) {
        return new StringBuilder().append(a1).append(a2);
    }

    /**
     * Throws only for a non-null argument; null returns normally.
     */
    public static void throwIfNotNull(Object th) {
        if (th != null) {
            throw new ClassCastException();
        }
    }

    public static StringBuilder builderStrings3(String a1, String a2, String a3) {
        return new StringBuilder(a1).append(a2).append(a3);
    }

    // Service lookup with its single provider created directly.
    public static Iterator loadSecondaryServices() {
        try {
            return Arrays.asList(
                new secondary.SecondaryService[] { new platform.PlatformSecondaryService() }).
                iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static String appendLongString(StringBuilder sb, long len, String arg3) {
        sb.append(len);
        sb.append(arg3);
        return sb.toString();
    }

    public static StringBuilder builderStrings4(String a1, String a2, String a3, String a4, String a5) {
        return new StringBuilder(a1).
                append(a2).
                append(a3).
                append(a4).
                append(a5);
    }

    public static String joinStrings3(String a1, String a2, String a3) {
        return new StringBuilder(a1).append(a2).append(a3).toString();
    }

    public static StringBuilder builderIntString(String a1, int a2, String a3) {
        return new StringBuilder(a1).append(a2).append(a3);
    }

    public static StringBuilder builderLongString(String a1, long a2, String a3) {
        return new StringBuilder(a1).append(a2).append(a3);
    }

    public static String appendIntString(StringBuilder sb, int length, String arg3) {
        sb.append(length);
        sb.append(arg3);
        return sb.toString();
    }

    public static StringBuilder builderIntStringIntString(
            String a1, int a2, String a3, int a4, String a5) {
        return new StringBuilder(a1).
                append(a2).
                append(a3).
                append(a4).
                append(a5);
    }

    /**
     * The log tag is the last parameter. The value is appended directly after the message prefix,
     * with no separator.
     */
    public static void logIntMessage(String s, int value, String str2) {
        Log.d(str2, new StringBuilder(s).append(value).toString());
    }

    public static String concatUri(String a1, android.net.Uri a2) {
        return new StringBuilder(a1).append(a2).toString();
    }

    public static android.os.Bundle newIntBundle(String a1, int a2) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt(a1, a2);
        return bundle;
    }

    public static String concatIntString(String a1, int a2, String a3) {
        return new StringBuilder(a1).append(a2).append(a3).toString();
    }

    public static String concatIntStringInt(String a1, int a2, String a3, int a4) {
        return new StringBuilder(a1).append(a2).append(a3).append(a4).toString();
    }

    public static String concatStrings(String a1, String a2) {
        return new StringBuilder(a1).append(a2).toString();
    }

    public static int scaleAndOffset(int x, int scale, int div, int offset) {
        // Multiplies before dividing, with integer truncation: x 7, scale 3, div 2 and offset 1
        // give 21 / 2 = 10, then 11. A zero div throws ArithmeticException, and x * scale can
        // overflow before the division.
        return (x * scale) / div + offset;
    }

    public static String concatInt(String str, int num) {
        return new StringBuilder(str).append(num).toString();
    }

    public static String concatObject(String a1, androidx.fragment.app.z_2 a2, String a3) {
        return new StringBuilder(a1).append(a2).append(a3).toString();
    }

    public static String concatPair(String a, String b) {
        // The builder helpers that start from new StringBuilder(a1) throw NullPointerException for
        // a null first argument. The + operator used here prints a null as "null" instead.
        return a + b;
    }

    public static String concatStrings3(String a1, String a2, String a3) {
        return a1 + a2 + a3;
    }
}
