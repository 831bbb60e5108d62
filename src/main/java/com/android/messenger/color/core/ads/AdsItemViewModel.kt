package com.android.messenger.color.core.ads

import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.LinkedList

/**
 * ViewModel for any item you want add Ads
 *
 * @param typeAds The type of ads want to show in the item list
 * @param screen The unique name for the screen you want to load ads
 * @param id The ad unit id used to load ads
 * @param adItemHelper The AdsHelper for load the ads
 */
open class AdsItemViewModel(
    private val typeAds: AdsNativeEnum,
    private val screen: String,
    private val id: String,
    private val adItemHelper: AdsHelper
) : BaseViewModel() {
    private var isLoadingAds: Boolean = false

    val maxAdsCount: Int = AdsUtil.maxAdsCountValue(typeAds)
    val distanceItemAds: Int = AdsUtil.distanceAdsValue(typeAds)
    private val _adItems = MutableStateFlow((1..maxAdsCount).map {
        UiState<NativeAd>(State.LOADING)
    })
    val adItems: StateFlow<List<UiState<NativeAd>>>
        get() = _adItems

    /**
     * Destroy the loaded Ads and clear the items
     */
    fun clearAdsItemCache() {
        adItems.value.forEach {
            it.data?.destroy()
        }
        _adItems.value = emptyList()
    }

    /**
     * Function get the number of Ad will need to put between List<T>
     * @param list : the list of items
     * @return return number of Ads
     */
    open fun getAdCount(list: List<*>): Int {
        if (maxAdsCount <= 0 || list.size < maxAdsCount) return 0
        val result = if (list.size % maxAdsCount == 0) {
            list.size / maxAdsCount
        } else {
            list.size / maxAdsCount + 1
        }
        return result
    }

    /**
     * Function get the number of Ad will need to put between List<T>
     * @param size of List<T>
     * @return return number of Ads
     */
    open fun getAdCountSize(size: Int): Int {
        if (maxAdsCount <= 0 || size < maxAdsCount) return 0
        val result = if (size % maxAdsCount == 0) {
            size / maxAdsCount
        } else {
            size / maxAdsCount + 1
        }
        return result
    }

    /**
     * Load list of Ads items
     * @param count The number of Ads want to load, defaults to the max Ads count
     */
    fun loadAds(count: Int = AdsUtil.maxAdsCountValue(typeAds)) {
        if (isLoadingAds) return
        val count1 = _adItems.value.count { it.data != null }
        if (count1 == AdsUtil.maxAdsCountValue(typeAds)) return
        isLoadingAds = true
        viewModelScope.launch {
            val loaderAds = adItemHelper.loadListAds(
                screen,
                id,
                minOf(count, AdsUtil.maxAdsCountValue(typeAds))
            ) ?: emptyList()
            if (loaderAds.isEmpty()) {
                if (_adItems.value.count { it.state == State.LOADING } > 0) {
                    while (true) {
                        val curList = _adItems.value
                        val newList = curList.map {
                            if (it.state == State.LOADING) {
                                UiState<NativeAd>(state = State.LOAD_FAILED)
                            } else {
                                it
                            }
                        }
                        if (_adItems.compareAndSet(curList, newList)) {
                            break
                        }
                    }
                }
                return@launch
            }
            while (true) {
                val newIterator = LinkedList(loaderAds)
                val curList = _adItems.value
                val newList = curList.map {
                    if (loaderAds.isNotEmpty() && it.data == null) {
                        val ads = newIterator.pollFirst()
                        UiState<NativeAd>(
                            state = if (ads != null) State.LOAD_SUCCESS else State.LOAD_FAILED,
                            data = ads
                        )
                    } else {
                        it
                    }
                }
                if (_adItems.compareAndSet(curList, newList)) {
                    newIterator.forEach { it?.destroy() }
                    break
                }
            }
        }.invokeOnCompletion { isLoadingAds = false }
    }
}
