/*
 * Turns the database's active-theme flow into state the screens observe. activeTheme wraps each
 * emitted ThemeDetail as a LOAD_SUCCESS UiState, and each colour flow maps that state through
 * themeColor. All these flows start eagerly in viewModelScope, so they hold values before any
 * screen collects them and stop when the scope is cancelled.
 */
package com.android.messenger.color.core.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The app-wide theme state: the active theme from the database and the colours taken from it,
 * which every screen reads (null while the default theme is in use), plus the tab badges.
 */
class ThemeAppModel(
    application: Application,
    private val repository: ThemeRepository,
) : AndroidViewModel(application) {

    /**
     * This must be declared before the colour flows, because their initializers read it. Property
     * initializers run top to bottom, so a later declaration would still be null at that point.
     * Until the first database emission, the value is an empty UiState().
     */
    val activeTheme: StateFlow<UiState<ThemeDetail>> = repository.themeDao.getThemeActive()
        .map { UiState(State.LOAD_SUCCESS, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState())

    val primaryColor: StateFlow<Int?> = themeColor { it.color?.toColor() }

    /**
     * The theme colour passed through toAlpha with 0.3; primaryColor50 does the same with 0.5.
     */
    val primaryColor30: StateFlow<Int?> = themeColor { it.color?.toColor()?.toAlpha(0.3f) }

    val primaryColor50: StateFlow<Int?> = themeColor { it.color?.toColor()?.toAlpha(0.5f) }

    val textColorPrimary: StateFlow<Int?> = themeColor { it.textContentColor?.toColor() }

    val textConversationColor: StateFlow<Int?> = themeColor { it.textConversationColor?.toColor() }

    val stateExploreBadge = MutableStateFlow(true)

    val stateMoreBadge = MutableStateFlow(true)

    /**
     * Held as text, starting at "0"; updateCountUnreadConversation replaces it with the count's
     * digits.
     */
    val countUnreadConversation = MutableStateFlow("0")

    fun updateCountUnreadConversation(count: Int) {
        countUnreadConversation.value = count.toString()
    }

    /**
     * No theme, bubble or wallpaper stays active, so the app's own colours come back.
     */
    fun resetThemToDefault() {
        // The write runs on the IO dispatcher, so the main thread does not wait for the database.
        viewModelScope.launch(Dispatchers.IO) {
            repository.setActiveTheme(0L, 0L, 0L, 0L)
        }
    }

    /**
     * Gives null when no row is loaded yet, when the row has no theme, or when pick finds no
     * colour, so one null value covers both loading and a missing colour.
     */
    private fun themeColor(pick: (com.android.messenger.color.core.database.messages.entities.ThemeEntity) -> Int?): StateFlow<Int?> =
        activeTheme.map { state -> state.data?.theme?.let(pick) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
