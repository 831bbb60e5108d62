// Stand-in for ML Kit's common SDK (not served): a map that creates each value on first request
// and hands the same one out after that.
package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;
import java.util.Map;

public abstract class LazyInstanceMap<K, V> {
    private final Map<K, V> instances = new HashMap<>();

    protected abstract V create(K key);

    public V get(K key) {
        synchronized (instances) {
            V value = instances.get(key);
            if (value == null) {
                value = create(key);
                instances.put(key, value);
            }
            return value;
        }
    }
}
