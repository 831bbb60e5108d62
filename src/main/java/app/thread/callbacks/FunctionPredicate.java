package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import java.util.function.Predicate;

import jf.l_2;

/**
 * Adapts l_2 to Predicate. A null result throws NullPointerException; a non-Boolean result throws
 * ClassCastException.
 */
public final class FunctionPredicate implements Predicate {

    public final l_2 function; // tmp0
    
    public FunctionPredicate(l_2 function) {
        this.function = function;
    }
    
    @Override
    public final boolean test(Object obj) {
        l_2 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(obj)).booleanValue();    
    }
}
