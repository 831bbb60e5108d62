/*
 * Wraps the fragment's host context in a Hilt context on attach and runs an inject step that fills
 * no fields. Both onAttach overloads call initializeComponentContext first and inject second.
 * After attach, getContext and the layout inflater expose the wrapper rather than the host
 * context. Because componentManager is only built while null and injected only starts false, each
 * step runs once per instance.
 */
package com.android.messenger.color.app.fragments.main.conversation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import conversations.ConversationFragment_GeneratedInjector;


public abstract class Hilt_ConversationFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    public ContextWrapper componentManager;
    /**
     * Reflects the getContext fix flag; when true, getContext still hands out the wrapper after
     * the host context is gone.
     */
    public boolean hasRetainedContext;
    public boolean injected = false;
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
    
    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        ContextWrapper contextWrapper = componentManager;
        // A first attach or a reattach to the same activity passes; a wrapper left from a
        // different activity makes this throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
    
    @Override
    public final Context getContext() {
        // hasRetainedContext is only set after componentManager, so the else branch never wraps a
        // null context.
        if (super.getContext() == null && !hasRetainedContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentManager;
        }
    }
    
    public final void initializeComponentContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            hasRetainedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void inject() {
        if (!injected) {
            // Set ahead of the cast, so a throwing cast is not retried on a later attach.
            injected = true;
            ConversationFragment_GeneratedInjector injector = (ConversationFragment_GeneratedInjector) generatedComponent();
            ConversationFragment fragment = (ConversationFragment) this;
            // nothing to inject; only the component is checked
            injector.getClass();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
