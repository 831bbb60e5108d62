/*
 * Dependency-injection provider that builds a new ConnectivityManagerNetworkMonitor on every get
 * call, reading the Context from the supplied Provider at that moment. create wraps a context
 * provider in this factory, and newInstance builds a monitor directly from a Context.
 */
package com.android.messenger.color.core.utility.networks;

import android.content.Context;

import javax.inject.Provider;

public final class ConnectivityManagerNetworkMonitor_Factory implements Provider {
    private final Provider contextProvider;

    public ConnectivityManagerNetworkMonitor_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ConnectivityManagerNetworkMonitor_Factory create(Provider contextProvider) {
        return new ConnectivityManagerNetworkMonitor_Factory(contextProvider);
    }

    public static ConnectivityManagerNetworkMonitor newInstance(Context context) {
        return new ConnectivityManagerNetworkMonitor(context);
    }

    @Override
    public ConnectivityManagerNetworkMonitor get() {
        // The cast requires the context provider to yield a Context, otherwise get throws
        // ClassCastException.
        return newInstance((Context) this.contextProvider.get());
    }
}
