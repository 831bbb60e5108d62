package modules;

/**
 * Module of the network services (ApiService, DownloadService); its bindings are built in
 * app.di.SwitchingProvider.
 */
public final class DataBinder {
}
