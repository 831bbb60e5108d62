/*
 * Collects a SavedStateHandle through the builder calls, then creates a ViewModelComponentImpl
 * over the singleton component, the activity-retained component and that handle. The lifecycle
 * passed in is ignored. build uses whatever handle was set last, or null if savedStateHandle was
 * never called.
 */
package work;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponent;
import app.di.SingletonComponent;
import app.di.ViewModelComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view model component Hilt's view model factory asks for: one per view model, over
 * that view model's saved state.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
    private final SingletonComponent singletonComponent;
    private final ActivityRetainedComponent retainedComponent;
    /**
     * Not final because it arrives after construction; a second call replaces the first handle.
     */
    private SavedStateHandle savedStateHandle;

    public ViewModelBuilder(SingletonComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Each call builds a new component, so a builder reused after one build hands the same
        // handle to the next component too.
        return new ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle);
    }
}
