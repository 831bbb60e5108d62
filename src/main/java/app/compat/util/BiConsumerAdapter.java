/*
 * Adapts a two-argument Kotlin function to Java's BiConsumer: accept passes both arguments through
 * in order and discards whatever the function returns.
 */
package app.compat.util;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BiConsumerAdapter implements BiConsumer {
    public final Function2 function;

    public BiConsumerAdapter(Function2 function) {
        this.function = function;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object first, Object second) {
        Function2 function = this.function;
        // Throws if the adapter was built with a null function, before invoke is attempted.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(first, second);
    }
}
