/*
 * Routes three framework callbacks into a single BaseAppFragment. Window insets, child fragment
 * results and activity results each go, with the held fragment, to the matching static dispatch
 * method. One instance implements all three interfaces, so it can be registered for each of them.
 */
package com.android.messenger.color.core.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.b1_2;

import b.b_2;

import q0.a0_2;
import q0.k2_2;

public final class BaseAppFragmentCallbacks implements b1_2, a0_2, b_2 {
    public final BaseAppFragment fragment;

    public BaseAppFragmentCallbacks(BaseAppFragment baseAppFragment) {
        this.fragment = baseAppFragment;
    }

    @Override
    public final k2_2 l(View view, k2_2 insets) {
        return BaseAppFragment.dispatchWindowInsets(this.fragment, view, insets);
    }

    @Override // androidx.fragment.app.b1_2
    public final void g(Bundle bundle, String str) {
        // The interface supplies the bundle first, but the dispatcher takes the key before the
        // bundle, so the arguments are swapped here.
        BaseAppFragment.dispatchChildFragmentResult(this.fragment, str, bundle);
    }

    @Override
    public final void e(Object obj) {
        // The untyped result is cast to ActivityResult, so any other object type throws
        // ClassCastException.
        BaseAppFragment.dispatchActivityResult(this.fragment, (ActivityResult) obj);
    }
}
