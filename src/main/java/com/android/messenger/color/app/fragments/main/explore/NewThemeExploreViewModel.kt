/*
 * Builds the explore screen's state: a paged theme list topped by header rows from up to 60 theme
 * details, the active theme for preview, and a background sync trigger. Header rows are combined
 * with the ad items from AdsItemViewModel, so purchase status, a remote config flag and ad load
 * results reshape them whenever either source emits, and themeList prepends them to the paging
 * stream. getThemeActive and syncThemeDataNetwork each wait 1500 ms in viewModelScope before
 * acting.
 */
package com.android.messenger.color.app.fragments.main.explore

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.work.WorkManager
import app.theme.flow.TransformingCollector
import billing.AdConfig
import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.ads.AdsItemViewModel
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.data.repositories.CategoryRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.models.CategoryNew
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import java.util.LinkedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import res.R
import sync.SyncScheduler
import app.theme.section.NativeAdsModel
import app.theme.section.ThemeListItem

class NewThemeExploreViewModel(
    networkMonitor: ConnectivityManagerNetworkMonitor,
    private val themeRepository: ThemeRepository,
    categoryRepository: CategoryRepository,
    adsHelper: AdsHelper
) : AdsItemViewModel(
    AdsNativeEnum.BACKGROUND_NATIVE,
    "explore_screen",
    "ca-app-pub-0000000000000000/0000000000",
    adsHelper
) {
    var count: Int = 0

    /**
     * Starts as true, so the screen counts as online until the monitor reports otherwise.
     */
    val onlineState = networkMonitor.isOnline.stateIn(true)

    val categories = MutableStateFlow(
        listOf(
            CategoryNew(App.instance.getString(R.string.category), R.drawable.ic_category, R.drawable.bg_category, "DEFAULT_CATEGORY"),
            CategoryNew(
                App.instance.getString(R.string.new_theme),
                R.drawable.ic_new_theme,
                R.drawable.bg_new_theme, "NEW_THEME",
            ),
            CategoryNew(
                App.instance.getString(R.string.diy_theme),
                R.drawable.ic_diy_theme,
                R.drawable.bg_diy_theme, "DIY_THEME",
            )
        )
    ).asStateFlow()

    val activeState = MutableStateFlow(LoadThemActiveState.INIT)
    val activeStateFlow = activeState.asStateFlow()

    var activeTheme: ThemeDetail? = null
    private set

    /**
     * Seeded with an empty list; syncThemeDataNetwork treats a still-empty value as no theme
     * categories stored yet.
     */
    private val themeCategories = flow<Any?> { categoryRepository.categoryDao.loadAllByType("THEME").collect(TransformingCollector(this, 6)) }.stateIn(emptyList<Any?>())

    private val itemHeader = combine(
        flow<Any?> { themeRepository.themeDao.loadLimitThemesDetails(60).collect(TransformingCollector(this, 7)) } as Flow<ArrayList<ThemeListItem>>,
        adItems
    ) { t, u ->
        val list = t.toMutableList()
        // Purchased users get the theme rows alone, with no ad slot and no ad load requested.
        if (AdConfig.getInstance().isPurchased()) {
            // Drop the ad rows (view type 3)
            return@combine list.filter {
                it.viewType != 3
            }
        }
        // At most one ad is used; if maxAdsCount is 0 the list is empty and no ad is placed.
        val items = LinkedList(u.take(minOf(1, maxAdsCount)))
        if (AdsUtil.getBooleanConfigs("enable_native_new_explore_page")) {
            var adLoadCount = 0
            if (!items.isEmpty()) {
                for (ad in items) {
                    if (ad.data == null) {
                        adLoadCount++
                    }
                }
            }
            // Only ads whose data is still null are requested, so one unloaded slot calls
            // loadAds(1) each time this combine runs while it stays empty.
            if (adLoadCount > 0) {
                loadAds(adLoadCount)
            }
        } else {
            items.clear()
        }
        val ad = items.firstOrNull()
        // The native ad goes right after the first header row (view type 2)
        val potentialAdIndex = list.indexOfFirst { item ->
            item.viewType == 2
        }
        // Example: rows [header(2), theme, theme] give potentialAdIndex 0, so the ad lands at
        // index 1; with no type-2 row, no ad or a failed load, the list is returned unchanged.
        if (potentialAdIndex >= 0 && ad != null && ad.state != State.LOAD_FAILED) {
            val themeListAd = NativeAdsModel(ad)
            list.add(potentialAdIndex + 1, themeListAd)
        }
        list
    }

    /**
     * Re-emits whenever the paging stream or the header list changes, rebuilding the header prefix
     * on the current page data.
     */
    val themeList = combine(themeRepository.getAllThemesPaging(), itemHeader) { pagingData, headers ->
        var result = pagingData
        // Inserting in reverse keeps the headers in their original order
        for (header in headers.reversed()) {
            // insertHeaderItem prepends, so for headers [A, B] inserting B then A yields A, B,
            // then the paged themes.
            result = result.insertHeaderItem(item = header)
        }
        result
    }
        .cachedIn(viewModelScope)
        .stateIn(PagingData.empty())

    fun getThemeActive() {
        viewModelScope.launch {
            val detail = themeRepository.themeDao.getThemeActiveData()
            if (detail == null) {
                activeTheme = ThemeDetail.localDefaultTheme()
                // Both branches wait 1500 ms before reporting SUCCESS, so activeTheme is already
                // set when observers see the state change.
                delay(1500)
                activeState.value = LoadThemActiveState.SUCCESS
            } else {
                // The copy carries themeId -1 while every other field matches the stored active
                // theme.
                activeTheme = detail.copy(theme = detail.theme.copy(themeId = -1L))
                delay(1500)
                activeState.value = LoadThemActiveState.SUCCESS
            }
        }
    }

    fun syncThemeDataNetwork(context: Context?) {
        viewModelScope.launch {
            delay(1500)
            // Acts only if categories are still empty after the delay; a null context skips the
            // cancel but is still passed to SyncScheduler.schedule.
            if ((themeCategories.value as List<*>).isEmpty()) {
                context?.applicationContext?.let { WorkManager.getInstance(it).cancelUniqueWork("SyncData") }
                SyncScheduler.schedule(context)
            }
        }
    }
}
