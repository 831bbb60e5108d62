package com.android.messenger.color.core.common

/**
 * Stage of a load shown by a screen through [UiState].
 */
enum class State {
    INIT,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    FINISH,
}
