package app.util;

// Shared cache holding up to 20 entries.
public final class CacheHolder {

    public static final CacheHolder INSTANCE = new CacheHolder();

    public final s.e_2 cache;

    /**
     * The constructor is public, so every extra instance gets its own separate cache.
     */
    public CacheHolder() {
        cache = new s.e_2(20);
    }
}
