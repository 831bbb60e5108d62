/*
 * Pager adapter that builds the three personal-theme pages from a fixed map of position to creator
 * function.
 */
package com.android.messenger.color.app.fragments.my_theme;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.collections.MapsKt;

public final class MyThemePagerAdapter extends FragmentStateAdapter {
    /**
     * Keys 0, 1 and 2 map to singleton creator objects, and the map's size is the page count.
     */
    public final Map tabCreators;

    public MyThemePagerAdapter(FragmentActivity activity) {
        super(
                activity.getSupportFragmentManager(),
                activity.getLifecycle()
        );
        MyThemePagerAdapterTabFragmentsCreators1 usedBlock = MyThemePagerAdapterTabFragmentsCreators1.INSTANCE;
        MyThemePagerAdapterTabFragmentsCreators2 downloadBlock = MyThemePagerAdapterTabFragmentsCreators2.INSTANCE;
        MyThemePagerAdapterTabFragmentsCreators3 customBlock = MyThemePagerAdapterTabFragmentsCreators3.INSTANCE;

        tabCreators = MapsKt.mapOf(
                new Pair(0, usedBlock),
                new Pair(1, downloadBlock),
                new Pair(2, customBlock)
        );
    }

    @Override
    public final Fragment createFragment(int position) {
        // A position with no creator, or a creator returning null, ends in
        // IndexOutOfBoundsException. For example, position 3 finds no entry.
        Function0 function0 = (Function0) tabCreators.get(position);
        if (function0 != null) {
            Fragment fragment = (Fragment) function0.invoke();
            if (fragment != null) {
                return fragment;
            }
        }

        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getItemCount() {
        // This is 3, since the map is built once in the constructor and not changed here.
        return tabCreators.size();
    }
}
