/*
 * Connects EditPreviewThemeFragment to Hilt: each onAttach first wraps the host context in a
 * component context, then inject fills the fragment's interAdService from the singleton
 * component's provider. The injected flag limits that to the first attach, so the instance fetched
 * then stays unless something else reassigns it. Code running before onAttach sees interAdService
 * unset.
 */
package com.android.messenger.color.app.fragments.edit_preview;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.messenger.color.core.ads.InterAdService;
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import app.di.FragmentComponent;

import themepreview.EditPreviewThemeFragmentInjector;

public abstract class Hilt_EditPreviewThemeFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    public ContextWrapper componentContext;
    public boolean usesParentContext;
    /**
     * Guards inject so the provider is asked once per fragment instance, even when both onAttach
     * overloads run.
     */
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
        ContextWrapper componentContextWrapper = this.componentContext;
        // Reattaching to a different activity than the cached wrapper's throws
        // IllegalStateException with this message.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless usesParentContext was set.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts to FragmentComponent and EditPreviewThemeFragment throw ClassCastException
            // if this base serves another fragment or another component type.
            EditPreviewThemeFragmentInjector component = (EditPreviewThemeFragmentInjector) generatedComponent();
            ((EditPreviewThemeFragment) this).interAdService = (InterAdService) ((FragmentComponent) component).singletonComponent.interAdServiceProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
