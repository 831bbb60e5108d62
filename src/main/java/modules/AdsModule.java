package modules;

/**
 * Module of the ad services (InterAdService); its binding is built in app.di.SwitchingProvider.
 */
public final class AdsModule {
}
