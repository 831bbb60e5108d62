/*
 * Turns a data Flow into UiState values: LOADING first, then LOAD_SUCCESS wrapping each item, and
 * on an upstream error it logs the error and ends the flow with LOAD_FAILED.
 */
package com.android.messenger.color.core.common

import com.android.messenger.color.core.utility.AppLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T : Any> Flow<T>.asUIState(): Flow<UiState<T>> {
    return this.map {
        UiState(state = State.LOAD_SUCCESS, data = it)
    }.onStart {
        emit(UiState(State.LOADING))
    }.catch { e ->
        AppLog.e("asUIState --- ${e.message}")
        emit(
            UiState(
                State.LOAD_FAILED
            )
        )
    }
}
