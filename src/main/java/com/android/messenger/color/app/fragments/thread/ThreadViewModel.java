package com.android.messenger.color.app.fragments.thread;

import c8.i_2;

import com.android.messenger.color.core.common.BaseViewModel;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.o_2;

import zf.r_2;

public final class ThreadViewModel extends BaseViewModel {
    /**
     * Starts as an empty list, so observers see no messages until one is emitted.
     */
    public final o_2 messagesFlow = i_2.a(EmptyList.INSTANCE);

    public final r_2 messagesState = new r_2(messagesFlow);
}
