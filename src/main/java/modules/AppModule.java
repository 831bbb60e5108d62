package modules;

/**
 * Module of the app's database and the repositories over it; its bindings are built in
 * app.di.SwitchingProvider.
 */
public final class AppModule {
}
