/*
 * Holds an Executor, an f_2 event store, a k_2, an m9.d_2 and an n9.b_2, all passed in once at
 * construction and never reassigned, plus a static Logger named after the s_2 class.
 */
package app.transport.factory;

import g9.s_2;

import h9.f_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.transport.factory.b_2;

import l9.k_2;

public final class TransportRuntime implements b_2 {
    public static final Logger LOGGER = Logger.getLogger(s_2.class.getName());
    public final Executor executor;
    public final f_2 eventStore;
    public final n9.b_2 workScheduler;
    public final k_2 store;
    public final m9.d_2 synchronizer;

    public TransportRuntime(Executor executor, f_2 eventStore, k_2 store, m9.d_2 synchronizer, n9.b_2 workScheduler) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.store = store;
        this.synchronizer = synchronizer;
        this.workScheduler = workScheduler;
    }
}
