package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts Function1 to Predicate. A null result throws NullPointerException; a non-Boolean result throws
 * ClassCastException.
 */
public final class FunctionPredicate implements Predicate {

    public final Function1 function; // tmp0
    
    public FunctionPredicate(Function1 function) {
        this.function = function;
    }
    
    @Override
    public final boolean test(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(obj)).booleanValue();    
    }
}
