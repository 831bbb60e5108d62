/*
 * Hilt component that outlives an activity's configuration changes: it keeps one lazily created
 * retained lifecycle and builds a new ActivityComponent, tied to itself and to the singleton
 * component, whenever an activity asks for one.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponent extends BaseComponent {

    public Provider provider;

    public final ActivityRetainedComponent selfRef = this;

    public final SingletonComponent component;

    public ActivityRetainedComponent(SingletonComponent component) {
        this.component = component;
        // DoubleCheck wraps ProviderFactory, which makes a new RetainedLifecycleImpl on each call,
        // so this component creates exactly one, on the first getActivityRetainedLifecycle call.
        this.provider = DoubleCheck.provider(
                new ProviderFactory()
        );
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored; building the component needs nothing from it.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // A new ActivityComponent per build, all sharing this retained component and its
                // lifecycle.
                return new ActivityComponent(component, ActivityRetainedComponent.this);
            }
        };
    }
}
