package com.android.messenger.color.app.fragments.home;

import c8.FlowFactory;

import com.android.messenger.color.core.common.BaseViewModel;

import kotlinx.coroutines.flow.o_2;

/**
 * Holds only state, created from the initial value 0.
 */
public final class TooltipViewModel extends BaseViewModel {
    public final o_2 state = FlowFactory.create(0);

}
