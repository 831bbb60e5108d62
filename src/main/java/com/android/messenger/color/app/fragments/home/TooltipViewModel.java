/*
 * Holds one MutableStateFlow that starts at 0 and has no logic of its own; callers read and set
 * its value directly.
 */
package com.android.messenger.color.app.fragments.home;

import kotlinx.coroutines.flow.StateFlowKt;

import com.android.messenger.color.core.common.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TooltipViewModel extends BaseViewModel {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(0);

}
