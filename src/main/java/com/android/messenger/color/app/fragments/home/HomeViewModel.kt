/*
 * Holds the home screen's state as flows: two unlock flags and their combination, the selected tab
 * index, and a force-update response fetched through ApiService. The starting tab comes from a
 * remote config value read once at construction. Both that path and selectTab accept only indexes
 * 0 to 3. forceUpdate stays null until getDataForceUpdate is called and after any failed request.
 */
package com.android.messenger.color.app.fragments.home

import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.ForceUpdateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(private val apiService: ApiService) : BaseViewModel() {
    val unlockByAdState = MutableStateFlow(false)
    /**
     * This is the same mutable flow object, not a read-only view, so collectors can also set it.
     */
    val unlockByAd = unlockByAdState

    val unlockByPurchaseState = MutableStateFlow(false)
    val unlockByPurchase = unlockByPurchaseState

    /**
     * True only when both flags are true; for example, ad true and purchase false gives false.
     */
    val conversationUnlock = combine(unlockByAd, unlockByPurchase) { unlockedByAd, unlockedByPurchase ->
        unlockedByAd && unlockedByPurchase
    }.stateIn(false)

    private val tabIndexState = MutableStateFlow(0)
    val tabIndex = tabIndexState

    private val forceUpdateState = MutableStateFlow<ForceUpdateResponse?>(null)
    val forceUpdate = forceUpdateState

    init {
        val tabIndexOpen = AdsUtil.getIntConfigs("config_open_tab_index", 0)
        // A config value outside 0..3, such as 5, leaves the default tab 0 in place.
        if (tabIndexOpen in 0..3) {
            tabIndexState.value = tabIndexOpen
        }
    }

    fun getDataForceUpdate() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A failed request publishes an empty force-update state
                val responseData = try {
                    apiService.getDataForceUpdate()
                } catch (ex: Exception) {
                    null
                }
                viewModelScope.apply {
                    // After the IO request finishes, the result is published in a new coroutine on
                    // viewModelScope running on the main dispatcher.
                    launch(Dispatchers.Main) {
                        forceUpdateState.value = responseData?.data
                    }
                }
            }
        }
    }

    fun selectTab(index: Int) {
        // Uses the same 0..3 range as the config check in init; any other index, such as 4 or -1,
        // is ignored and the current tab is kept.
        if (index in intArrayOf(0, 1, 2, 3)) {
            tabIndexState.value = index
        }
    }
}
