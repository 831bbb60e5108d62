/*
 * Shares one process-wide HashMap through a static field, with no synchronization of its own.
 */
package app.mms;

import java.util.HashMap;

public abstract class RegistryMap {
    public static final HashMap entries = new HashMap();
}
