/*
 * Pairs a load State with optional data; requireData returns data only on LOAD_SUCCESS, and the
 * given fallback otherwise or when data is null.
 */
package com.android.messenger.color.core.common

data class UiState<out T>(
    val state: State = State.INIT,
    val data: T? = null
) {
    fun requireData(t: @UnsafeVariance T): T {
        return if (state == State.LOAD_SUCCESS) {
            data ?: t
        } else {
            t
        }
    }

    fun isStateInitLoading(): Boolean {
        return state == State.INIT || state == State.LOADING
    }

    fun isStateLoading(): Boolean {
        return state == State.LOADING
    }
}
