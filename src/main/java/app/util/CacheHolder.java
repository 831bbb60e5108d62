package app.util;

// Shared cache holding up to 20 entries.
public final class CacheHolder {

    public static final CacheHolder INSTANCE = new CacheHolder();

    public final androidx.collection.LruCache cache;

    /**
     * The constructor is public, so every extra instance gets its own separate cache.
     */
    public CacheHolder() {
        cache = new androidx.collection.LruCache(20);
    }
}
