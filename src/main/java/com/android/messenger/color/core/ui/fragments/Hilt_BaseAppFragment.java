package com.android.messenger.color.core.ui.fragments;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import he.j_2;
import he.k_2;

import je.b_2;

import wg.d_2;

public abstract class Hilt_BaseAppFragment extends Fragment implements b_2 {
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile j_2 componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_BaseAppFragment() {
    }

    public Hilt_BaseAppFragment(int i) {
        super(i);
    }

    public b_2 componentManager() {
        return getComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Built lazily once. The lock keeps two threads from creating separate managers.
     */
    public final j_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment kept across activities would arrive here with a new activity while
        // componentContext still wraps the old one.
        d_2.d(contextWrapper == null || j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Runs on every attach but wraps the context only the first time.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public j_2 createComponentManager() {
        return new j_2(this);
    }

    @Override // je.b_2
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while detached, unless the fix flag was set at first attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.google.android.material.floatingactionbutton.a_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads call this, and the flag keeps injection to a single run.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BaseAppFragment_GeneratedInjector) generatedComponent()).injectBaseAppFragment((BaseAppFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Cloned rather than modified, so the inflater passed in keeps its own context.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }
}
