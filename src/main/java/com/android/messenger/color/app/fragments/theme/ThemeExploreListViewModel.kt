/*
 * Builds the paged theme list for one explore category, wrapping each stored ThemeDetail in a
 * ThemeDetailModel. When the native-ad flag is on and ads are not purchased, it also splices an ad
 * entry between themes. The pager flow is cached in viewModelScope, then combined with
 * categoriesFlow, so each new ad-state list rebuilds the separators. The result is cached again
 * and exposed as themeList.
 */
package com.android.messenger.color.app.fragments.theme

import billing.AdConfig
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import theme.ListItemModel
import theme.NativeAdModel
import theme.ThemeDetailModel
import app.resources2.IntegerIds
import com.android.messenger.color.app.App
import java.util.LinkedList

class ThemeExploreListViewModel(
    savedStateHandle: SavedStateHandle,
    themeRepository: ThemeRepository
) : BaseViewModel() {
    /**
     * The id must be stored under "category_id", or !! throws while the view model is built; any
     * numeric type is widened to Long.
     */
    private val categoryId = savedStateHandle.get<Number>("category_id")!!.toLong()

    val themeList: StateFlow<PagingData<ListItemModel>>

    /**
     * Ad load states supplied from outside; each new list re-runs the ad insertion below on the
     * latest page.
     */
    val categoriesFlow = MutableStateFlow<List<UiState<*>>>(emptyList())

    init {
        val f = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            // A positive id pages that category's themes; zero or a negative id falls back to the
            // new-themes query.
            if (categoryId > 0)
                themeRepository.themeDao.getThemesPagingToCategoryId(categoryId)
            else
                themeRepository.themeDao.getThemesPagingNew()
        }.flow.map { pagingData ->
            pagingData.map<ThemeDetail, ListItemModel> { ThemeDetailModel(it) }
        }.cachedIn(viewModelScope)

        val f1 = f.combine(categoriesFlow) { page, lisrAds ->
            return@combine if (AdsUtil.getBooleanConfigs("enable_native_explore_page") && !AdConfig.getInstance().isPurchased) {
                var dem = 0
                // A fresh counter and list copy are made per emission, so dropping failed ads
                // never alters categoriesFlow's list.
                var l = LinkedList<UiState<*>>(lisrAds)
                page.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: ListItemModel?, after: ListItemModel? ->
                    if (after == null) return@insertSeparators null
                    // Separators only go between two loaded themes, and dem rises by one per gap
                    // passed.
                    if (before == null) return@insertSeparators null
                    // Once the counter reaches numberAdsTheme, the first usable ad is placed; failed ads are dropped
                    if (dem == App.instance.resources.getInteger(IntegerIds.numberAdsTheme) && l.isNotEmpty() && dem != 0) {
                        val state = l.firstOrNull()
                        if (state == null || state.state == State.LOAD_FAILED) {
                            dem++
                            l.removeFirst()
                            return@insertSeparators null
                        }
                        // With numberAdsTheme 3, three gaps raise dem to 3 and the fourth places
                        // the ad: ++dem gives 4, so the model gets 5.
                        return@insertSeparators NativeAdModel(++dem + 1, state)
                    } else {
                        dem++
                        return@insertSeparators null
                    }
                }
            } else page
        }
        // Cached again so collectors share the ad-spliced stream, starting from empty paging data.
        themeList = f1.cachedIn(viewModelScope).stateIn(PagingData.empty())
    }
}
