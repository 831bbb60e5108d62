/*
 * Holds the state for a screen where the user picks a chat bubble style, starting from the bubble
 * of the theme passed in saved state. The stored bubble list is combined with the current
 * selection into select models, each marked selected when its id matches. Picking a bubble sets
 * the save button state from the purchase, reward, unlock and download flags. Setting
 * downloadState to DOWNLOAD switches downloadUiState to a download of the selected bubble, and any
 * other value resets it to INIT.
 */
package com.android.messenger.color.app.fragments.bubble_chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.fragments.preview_download.DownloadState
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import billing.AdConfig
import belvivia.BubbleSelectModel
import kotlinx.coroutines.flow.Flow

class BelviViaViewModel(
    private val bubbleRepository: BubbleRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val themeDetail: ThemeDetail? = savedStateHandle["themeDetail"]

    private val selectedBubble = MutableStateFlow(themeDetail?.bubble)
    val selectedBubbleFlow = selectedBubble.asStateFlow()

    val downloadingBubble = MutableStateFlow<BubbleEntity?>(null)

    /**
     * Recomputed whenever the stored list or the selection changes; with a null selection no item
     * is marked, and INIT is shown until the first list arrives.
     */
    val bubbleListState = combine(bubbleRepository.bubbleDao.loadAll() as Flow<List<BubbleEntity>>, selectedBubble) { bubbles, selected ->
        bubbles.map {
            val isSelected = (selected != null && it.bubbleId == selected.bubbleId)
            BubbleSelectModel(it, isSelected)
        }.let {
            UiState(State.LOAD_SUCCESS, it)
        }
    }.let { stateIn(it, UiState(State.INIT)) }

    val downloadState = MutableStateFlow(DownloadState.DEFAULT)

    val buttonSaveState = MutableStateFlow(ButtonSaveState.DEFAULT)
    val buttonSaveStateFlow = buttonSaveState.asStateFlow()

    var isSaveEnabled = false
    var isFirstLoad = true

    var isInitialized = true

    // Set once the list has scrolled to the selected bubble.
    @JvmField
    var selected = false

    fun onBubbleSelected(bubbleEntity: BubbleEntity) {
        selectedBubble.value = bubbleEntity
        val isPremiumUser = AdConfig.getInstance().isPurchased()
        // Checks run in order, so a locked reward bubble for a non-paying user shows UNLOCK_REWARD
        // even if it is downloaded, and a bubble matching a finished downloadingBubble shows INIT
        // before its own downloaded flag gives DOWNLOADED.
        if (!isPremiumUser && bubbleEntity.isReward && !bubbleEntity.unlock && !bubbleEntity.downloaded) {
            buttonSaveState.value = ButtonSaveState.UNLOCK_REWARD
        } else if (bubbleEntity.bubbleId == downloadingBubble.value?.bubbleId && downloadingBubble.value?.downloaded == true) {
            buttonSaveState.value = ButtonSaveState.INIT
        } else if (bubbleEntity.downloaded) {
            buttonSaveState.value = ButtonSaveState.DOWNLOADED
        } else {
            buttonSaveState.value = ButtonSaveState.DEFAULT
        }
    }

    fun updateBubbleUnlock(entity: BubbleEntity) {
        viewModelScope.launch {
            bubbleRepository.bubbleDao.updateBubbleUnlock(entity.bubbleId)
        }
    }

    // Starts downloading the currently selected bubble; it must be set before a download is requested.
    private fun downloadBubble() = bubbleRepository.downloadBubble(selectedBubble.value!!).let { flow ->
        stateIn(flow.map { UiState(State.LOAD_SUCCESS, it) }, UiState(State.LOADING))
    }

    /**
     * flatMapLatest drops the previous download flow on each change, and each DOWNLOAD starts a
     * new one using the selection at that moment; a StateFlow skips equal values, so setting
     * DOWNLOAD twice in a row starts no second download.
     */
    val downloadUiState = stateIn(downloadState.flatMapLatest { st ->
        if (DownloadState.DOWNLOAD == st) {
            downloadBubble()
        } else {
            flowOf(UiState(State.INIT))
        }
    }, UiState(State.INIT))
}
