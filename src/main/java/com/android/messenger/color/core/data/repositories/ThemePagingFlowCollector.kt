package com.android.messenger.color.core.data.repositories

import x1.o0_2
import x1.u0_2

class ThemePagingFlowCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<u0_2>
) : kotlinx.coroutines.flow.FlowCollector<u0_2> {

    // Emits each upstream value with the theme mapper applied to its inner flow
    override suspend fun emit(value: u0_2) {
        // value.b passes through unchanged; only value.a is wrapped, with the third argument
        // always 1.
        downstream.emit(
            u0_2(
                o0_2(
                    value.a,
                    getAllThemesPagingMapper(),
                    1
                ),
                value.b
            )
        )
    }

}
