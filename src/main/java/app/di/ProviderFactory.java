package app.di;

public final class ProviderFactory
        implements we.a_2 {

    @Override
    public final Object get() {
        // Returns a new ge.g_2 on every call.
        return new ge.g_2();
    }
}
