/*
 * Gives fragments a typed view binding: onCreateView asks the subclass to inflate it, stores it
 * and returns its root view. getBinding fails until that has happened. getThemeAppModel reads the
 * theme from the host activity when the host is a BaseSimpleActivity.
 */
package com.android.messenger.color.core.ui.fragments;


import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.messenger.color.core.models.ThemeAppModel;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;

import androidx.viewbinding.ViewBinding;

public abstract class BaseViewBindingFragment<T extends ViewBinding> extends BaseAppFragment {
    protected T binding;

    /**
     * Throws the Kotlin uninitialized-property exception if called before onCreateView has set the
     * binding. The trailing throw null is never reached, because the call before it always throws.
     */
    public final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final ThemeAppModel getThemeAppModel() {
        // Returns null when the fragment has no activity, as happens before attach, or when its
        // host is a different activity type.
        BaseSimpleActivity baseSimpleActivity = getActivity() instanceof BaseSimpleActivity ? (BaseSimpleActivity) getActivity() : null;
        if (baseSimpleActivity != null) {
            return baseSimpleActivity.getThemeAppModel();
        }
        return null;
    }

    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup container);

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding must be stored before getBinding is called, or that call would throw.
        setBinding(inflateBinding(inflater, container));
        return getBinding().getRoot();
    }

    public final void setBinding(T t) {
        // A null binding is rejected here, so once set through this setter, getBinding returns a
        // non-null value.
        Intrinsics.checkNotNullParameter(t, "<set-?>");
        this.binding = t;
    }
}
