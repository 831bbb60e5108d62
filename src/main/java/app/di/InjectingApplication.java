package app.di;

import com.android.messenger.color.app.App;
import com.google.common.collect.ImmutableMap;

public abstract class InjectingApplication extends v3.a_2 implements je.b_2 {
    public boolean injected = false;
    public final he.h_2 componentManager = new he.h_2(new p4.b_2(this, 17));

    @Override // je.b_2
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    // Injects the application once before the normal start-up runs.
    @Override
    public void onCreate() {
        // The flag makes the injection happen only once per instance, even if onCreate runs again.
        if (!this.injected) {
            this.injected = true;
            // Casting this to App means the concrete application must be App. The app component is
            // built from the singleton's five binders.
            SingletonComponent singletonComponent = (SingletonComponent) ((BaseComponent) generatedComponent());
            ((App) this).appComponent = new l1.a_2(ImmutableMap.b(singletonComponent.adsBinder, singletonComponent.themeBinder, singletonComponent.chatBinder, singletonComponent.fileBinder, singletonComponent.extraBinder));
        }
        // Injection runs before the superclass start-up, so appComponent is already set by then.
        super.onCreate();
    }
}
