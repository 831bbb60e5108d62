package app.converters;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import y6.l_2;
import y6.x_2;

public final class ConverterRegistry {
    public static final x_2 EMPTY;
    public final s.b_2 cache = new s.b_2();
    public final AtomicReference pending = new AtomicReference();

    static {
        // Built once: Object for all three type arguments, and a single entry holding an empty
        // list.
        l_2 emptyEntry = new l_2(Object.class, Object.class, Object.class, Collections.emptyList(), new e8.e_2(), null);
        EMPTY = new x_2(Object.class, Object.class, Object.class, Collections.singletonList(emptyEntry), null);
    }
}
