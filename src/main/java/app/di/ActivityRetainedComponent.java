package app.di;

public final class ActivityRetainedComponent extends BaseComponent {

    public we.a_2 provider;

    public final ActivityRetainedComponent selfRef = this;

    public final SingletonComponent component;

    public ActivityRetainedComponent(SingletonComponent component) {
        this.component = component;
        // Wrapped once when the component is built; the field is not final, so it can be replaced
        // later.
        this.provider = ke.a_2.a(
                new ProviderFactory()
        );
    }
}
