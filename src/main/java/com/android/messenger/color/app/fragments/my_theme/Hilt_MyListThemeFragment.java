/*
 * Hilt base for the my-theme list fragment that attaches a component-aware context wrapper but
 * injects no fields. On the first attach it builds the wrapper from the host context, then
 * resolves the generated component once. getContext returns that wrapper, and onGetLayoutInflater
 * clones the inflater around a wrapper of its own.
 */
package com.android.messenger.color.app.fragments.my_theme;



import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import components.MyListThemeFragmentInjector;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MyListThemeFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for another activity, so the fragment cannot move
        // across hosts while holding a stale context.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Returning null here keeps the detached case visible to callers when the fix flag was
            // not disabled.
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, in the same step that creates the wrapper. Later calls keep
            // both values.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            MyListThemeFragmentInjector injector = (MyListThemeFragmentInjector) generatedComponent();
            MyListThemeFragment myListThemeFragment = (MyListThemeFragment) this;
            // The only effect is dereferencing the injector, which throws NullPointerException if
            // generatedComponent() returned null. Nothing is assigned to MyListThemeFragment.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
