/*
 * Backs the theme explore screen by exposing network state and the theme categories with a leading
 * "new" entry. It also loads native ads in a number based on the largest category, and schedules a
 * data sync when no categories are stored. The base AdsItemViewModel gets the background native
 * format, the "explore_screen" placement and an ad unit id.
 */
package com.android.messenger.color.app.fragments.theme

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.ads.AdsItemViewModel
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.data.repositories.CategoryRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.CategoryType
import com.android.messenger.color.core.database.messages.entities.CategoryEntityKt.categoryNew
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sync.SyncScheduler
import kotlin.math.min

class ThemeExploreViewModel(
    networkMonitor: ConnectivityManagerNetworkMonitor,
    private val themeRepository: ThemeRepository,
    categoryRepository: CategoryRepository,
    adsHelper: AdsHelper
) : AdsItemViewModel(
    AdsNativeEnum.BACKGROUND_NATIVE, "explore_screen", "ca-app-pub-0000000000000000/0000000000", adsHelper
) {
    /**
     * Reports online until the monitor emits its first value.
     */
    val isOnline = networkMonitor.isOnline().stateIn(true)

    var lastAdIndex = -1
    var lastItemCount = -1

    // A "new" category is put in front of a non-empty list
    val categories =
        categoryRepository.categoryDao.loadAllByType("THEME").map {
            val list = it.toMutableList()
            if (list.isNotEmpty())
                list.add(0, categoryNew(CategoryType.THEME))
            // An empty list stays empty, which syncThemeDataNetwork reads as "no categories stored
            // yet".
            list.toList()
        }.stateIn(emptyList())

    fun loadItemAds() {
        viewModelScope.launch {
            val max = themeRepository.themeDao.getMaxThemeInCategory()
            // No ads are requested when no category holds a theme; otherwise the count is capped
            // at maxAdsCount.
            if (max != 0)
                loadAds(min(getAdCountSize(max), maxAdsCount))
        }
    }

    fun syncThemeDataNetwork(context: Context?) {
        viewModelScope.launch {
            // The pause gives categories time to receive its first database emission before it is
            // checked.
            delay(1500)

            if (categories.value.isNotEmpty())
                return@launch

            context?.applicationContext?.let {
                WorkManager.getInstance(it).cancelUniqueWork("SyncData")
            }
            // Any pending "SyncData" work is cancelled first; with a null context the cancel is
            // skipped, but schedule is still called.
            SyncScheduler.schedule(context)
        }
    }
}
