/*
 * Holds a shared EMPTY LoadPath whose single DecodePath has no decoders and a UnitTranscoder, with
 * Object for every type, next to an ArrayMap cache and an AtomicReference that both start empty.
 */
package app.converters;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public final class ConverterRegistry {
    public static final LoadPath EMPTY;
    public final androidx.collection.ArrayMap cache = new androidx.collection.ArrayMap();
    public final AtomicReference pending = new AtomicReference();

    static {
        DecodePath emptyEntry = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new com.bumptech.glide.load.resource.transcode.UnitTranscoder(), null);
        EMPTY = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(emptyEntry), null);
    }
}
