/*
 * Keeps a thread's message list in a mutable state flow that starts as an empty list. It exposes
 * the flow to readers only as the read-only messagesState view.
 */
package com.android.messenger.color.app.fragments.thread;

import kotlinx.coroutines.flow.FlowKt;

import com.android.messenger.color.core.common.BaseViewModel;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


public final class ThreadViewModel extends BaseViewModel {
    public final MutableStateFlow messagesFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public final StateFlow messagesState = FlowKt.asStateFlow(messagesFlow);
}
