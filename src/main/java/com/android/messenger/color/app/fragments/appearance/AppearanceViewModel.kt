/*
 * Holds the selected theme option and the state of one native ad load as observable UI states.
 * applyTheme ignores a repeat of the current option, marks LOADING, saves the option, switches the
 * app-wide night mode, and reports FINISH after one second. loadNative moves the ad state from
 * LOADING to either success or failure. Both run in viewModelScope, so pending work stops when the
 * model is cleared.
 */
package com.android.messenger.color.app.fragments.appearance

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.datastore.AppPref
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppearanceViewModel(private val adsHelper: AdsHelper) : BaseViewModel() {
    /**
     * Starts in INIT with the stored option, so calling applyTheme with that same option returns
     * at once.
     */
    private val themeState = MutableStateFlow(UiState<String>(State.INIT, AppPref.shared().themeOption()))
    val themeStateFlow = themeState.asStateFlow()

    val nativeAdState = MutableStateFlow(UiState<NativeAd>())
    private var loadStartTime = 0L

    fun applyTheme(option: String) {
        if (option == themeState.value.data) {
            return
        }
        themeState.value = UiState(State.LOADING, option)

        viewModelScope
            .launch {
                AppPref.shared().setThemeOption(option)

                // "Dark" maps to night mode on and "Light" to night mode off; every other string,
                // including unknown ones, follows the system setting.
                if (option == "Dark") {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else if (option == "Light") {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }

                // Keeps LOADING visible for one second after the mode switch before reporting
                // FINISH.
                delay(1000)
                themeState.value = UiState(State.FINISH, option)
            }
    }

    fun loadNative(placementId: String, adUnitId: String? = null) {
        viewModelScope.launch {
            nativeAdState.value = UiState(State.LOADING)

            loadStartTime = System.currentTimeMillis()

            val nativeSample = "ca-app-pub-0000000000000000/0000000000"
            // When adUnitId is null, the built-in sample unit is requested instead.
            val ad = adsHelper.loadAds(placementId, adUnitId ?: nativeSample)
            if (ad != null) {
                nativeAdState.value = UiState(State.LOAD_SUCCESS, ad)
            } else {
                // Keep the loading state visible for at least two seconds before reporting failure
                val duration = System.currentTimeMillis() - loadStartTime
                // For example, a failure after 500 ms waits another 1500 ms, while a failure after
                // 2500 ms is reported at once.
                if (duration < 2000) {
                    delay(2000 - duration)
                }
                nativeAdState.value = UiState(State.LOAD_FAILED)
            }
        }
    }
}
