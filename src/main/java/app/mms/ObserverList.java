/*
 * Shares one process-wide copy-on-write list of observers through a static field.
 */
package app.mms;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObserverList {
    public static final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
}
