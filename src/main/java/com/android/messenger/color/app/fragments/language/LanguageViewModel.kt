package com.android.messenger.color.app.fragments.language

import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.LanguageRepository
import java.util.Locale

/**
 * The language pages' state: the native ad shown under the list, and the saving of the chosen
 * language.
 */
class LanguageViewModel(
    private val adsHelper: AdsHelper,
    private val languageRepository: LanguageRepository,
) : BaseViewModel() {

    val nativeAdState = MutableStateFlow<UiState<NativeAd?>>(UiState())

    /**
     * Loads the native ad when the remote flag [key] is on; a failure is reported after at least
     * two seconds of loading, as on the other first-run pages.
     */
    fun loadNative(key: String, screen: String, nativeId: String?) {
        if (!AdsUtil.getBooleanConfigs(key)) {
            nativeAdState.value = UiState(State.LOAD_FAILED)
            return
        }
        if (nativeAdState.value.state == State.LOADING || nativeAdState.value.state == State.LOAD_SUCCESS) return
        viewModelScope.launch {
            nativeAdState.value = UiState(State.LOADING)
            val startTime = System.currentTimeMillis()
            adsHelper.loadAds(screen, nativeId ?: "ca-app-pub-0000000000000000/1111111111")?.let {
                nativeAdState.value = UiState(State.LOAD_SUCCESS, it)
            } ?: run {
                val loadTime = System.currentTimeMillis() - startTime
                if (loadTime < 2_000L) delay(2_000 - loadTime)
                nativeAdState.value = UiState(State.LOAD_FAILED)
            }
        }
    }

    fun setLocale(locale: Locale) {
        viewModelScope.launch { languageRepository.setLocale(locale) }
    }
}
