package app.di;

/**
 * Created by SwitchingProvider ids 0 and 3 to 6, carrying ids 0 to 4.
 */
public final class IdProvider implements l1.b_2 {

    public final int providerId;

    public final SwitchingProvider provider;

    public IdProvider(SwitchingProvider provider, int providerId) {
        this.providerId = providerId;
        this.provider = provider;
    }
}
