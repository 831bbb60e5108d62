package com.android.messenger.color.app.fragments;


import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.StartedDefaultAppBinding;

import androidx.viewbinding.ViewBinding;

import app.resources2.Layout;

/**
 * Extends the raw superclass type, so getBinding is erased and inflateBinding needs its cast.
 */
public final class StartedDefaultAppFragment extends Hilt_StartedDefaultAppFragment {

    @Override
    public final int getLayoutRes() {
        return Layout.fragment_started_default_app;
    }

    @Override
    public final String getScreen() {
        // getScreen reports this literal, so renaming it changes the reported screen name.
        return "started_default_app_screen";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored first and read back, so the returned object is the one the base
        // class holds.
        setBinding(StartedDefaultAppBinding.inflate(inflater, container));
        return (StartedDefaultAppBinding) getBinding();
    }
}
