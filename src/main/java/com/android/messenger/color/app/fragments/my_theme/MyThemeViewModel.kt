/*
 * Exposes three theme lists from the theme DAO as UI states that start at INIT. getThemeActive
 * sets activeState to LOADING, fills selectedTheme from the active theme or the local default,
 * waits 1.5 seconds, and then reports SUCCESS. Observers should read selectedTheme after SUCCESS.
 */
package com.android.messenger.color.app.fragments.my_theme

import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.fragments.main.explore.LoadThemActiveState
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MyThemeViewModel(private val themeRepository: ThemeRepository) :
    BaseViewModel() {

    var selectedTheme: ThemeDetail? = null

    /**
     * The active theme sorts first, because sortedByDescending on a Boolean puts true before
     * false. The sort is stable, so the other themes keep the DAO order.
     */
    val usedThemes =
        themeRepository.themeDao.getListThemesDetailsUsed()
            .map { themes -> themes.sortedByDescending { it.theme.isActive } }
            .asUIState()
            .stateIn(
                UiState(State.INIT)
            )

    val downloadedThemes =
        themeRepository.themeDao.getListThemesDetailsDownloaded("FIX").asUIState()
            .stateIn(
                UiState(State.INIT)
            )

    val customThemes =
        themeRepository.themeDao.getListThemesDetailsByType("CUSTOM")
            .asUIState()
            .stateIn(
                UiState(State.INIT)
            )
    val activeState = MutableStateFlow(LoadThemActiveState.INIT)
    val activeStateFlow = activeState.asStateFlow()
    fun getThemeActive() {
        activeState.value = LoadThemActiveState.LOADING
        viewModelScope.launch {
            val theme = themeRepository.themeDao.getThemeActiveData()
            if (theme == null) {
                selectedTheme = ThemeDetail.localDefaultTheme()
            } else {
                // The copy carries themeId -1 in place of the stored id. The database row itself
                // is not changed here.
                selectedTheme = theme.copy(theme = theme.theme.copy(themeId = -1))
            }
            // SUCCESS is published 1.5 s after selectedTheme is set, however fast the query
            // returned.
            delay(1500)
            activeState.value = LoadThemActiveState.SUCCESS
        }

    }

}
