package com.android.messenger.color.app.fragments.my_theme;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.z_2;

import java.util.Map;

import jf.a_2;

import kotlin.Pair;

import r2.e_2;

/**
 * Pager for three tabs at positions 0, 1 and 2; getItemCount is the map size, 3.
 */
public final class MyThemePagerAdapter extends e_2 {
    public final Map tabCreators;

    public MyThemePagerAdapter(FragmentActivity activity) {
        super(
                activity.getSupportFragmentManager(),
                activity.getLifecycle()
        );
        MyThemePagerAdapter$tabFragmentsCreators$1 usedBlock = MyThemePagerAdapter$tabFragmentsCreators$1.INSTANCE;
        MyThemePagerAdapter$tabFragmentsCreators$2 downloadBlock = MyThemePagerAdapter$tabFragmentsCreators$2.INSTANCE;
        MyThemePagerAdapter$tabFragmentsCreators$3 customBlock = MyThemePagerAdapter$tabFragmentsCreators$3.INSTANCE;

        tabCreators = kotlin.collections.e_2.M(
                new Pair(0, usedBlock),
                new Pair(1, downloadBlock),
                new Pair(2, customBlock)
        );
    }

    @Override
    public final z_2 c(int position) {
        // A position with no creator, or a creator returning null, throws
        // IndexOutOfBoundsException.
        a_2 function0 = (a_2) tabCreators.get(position);
        if (function0 != null) {
            // The creator is invoked on every call to c.
            z_2 fragment = (z_2) function0.invoke();
            if (fragment != null) {
                return fragment;
            }
        }

        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getItemCount() {
        return tabCreators.size();
    }
}
