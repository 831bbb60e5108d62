/*
 * Supplies one of two objects from four injected providers, picking which by index: 0 builds an
 * l9.c_2 from a Context, an m9.d_2 and an l9.a_2, while any other index builds a j_2 from an
 * Executor, an m9.d_2, a k_2 and an n9.b_2. The type each provider must return therefore depends
 * on index; the first yields a Context for 0 but an Executor otherwise.
 */
package app.transport.factory;

import android.content.Context;

import java.util.concurrent.Executor;

import l9.j_2;
import l9.k_2;

public final class ProviderFactory implements i9.b_2 {
    public final int index;
    public final we.a_2 contextProvider;
    public final we.a_2 storeProvider;
    public final we.a_2 synchronizerProvider;
    public final we.a_2 executorProvider;

    public ProviderFactory(we.a_2 contextProvider, we.a_2 storeProvider, i9.b_2 synchronizerProvider, we.a_2 executorProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        // Every get call pulls fresh values from all four providers and constructs a new object;
        // nothing is cached here.
        switch (this.index) {
            case 0:
                Context context = (Context) this.contextProvider.get();
                m9.d_2 synchronizer = (m9.d_2) this.storeProvider.get();
                l9.a_2 config = (l9.a_2) this.synchronizerProvider.get();
                o9.a_2 ignored = (o9.a_2) this.executorProvider.get();
                return new l9.c_2(context, synchronizer, config);
            default:
                Executor executor = (Executor) this.contextProvider.get();
                m9.d_2 workSynchronizer = (m9.d_2) this.storeProvider.get();
                k_2 store = (k_2) this.synchronizerProvider.get();
                n9.b_2 workScheduler = (n9.b_2) this.executorProvider.get();
                return new j_2(executor, workSynchronizer, store, workScheduler);
        }
    }
}
