package com.android.messenger.color.core.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Base of the app's view models: turns flows into state kept up to date from the start, since
 * screens read its value without collecting it.
 */
abstract class BaseViewModel : ViewModel() {

    fun <T> Flow<T>.stateIn(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initialValue)

    @JvmName("stateInOf")
    fun <T> stateIn(flow: Flow<T>, initialValue: T): StateFlow<T> = flow.stateIn(initialValue)
}
