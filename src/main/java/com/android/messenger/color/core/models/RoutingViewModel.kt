/*
 * Tracks when a startup screen may proceed by combining three readiness flags (cached data, ad
 * configuration and first-run theme setup) into one loading state that is true only once all three
 * are set. loadCacheData fills App-wide conversation and contact caches on the IO dispatcher, and
 * loadInitData preloads intro themes on first run. configLoadAdsDone sets the ad flag. Each flag
 * is set on the main dispatcher when its work ends, so the calls can finish in any order, but all
 * three must run before the state becomes true.
 */
package com.android.messenger.color.core.models

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.extensions.clearExpiredScheduledMessages
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.extensions.updateUnreadCountBadge
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.ThemeResponse
import com.android.messenger.color.core.notification.NotificationHelper
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ui.extensions.hasPermission
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.android.messenger.color.app.App

/**
 * The repository, API, download service and network monitor are used only by the first-run theme
 * preload in loadInitData.
 */
class RoutingViewModel(
    private val themeRepository: ThemeRepository,
    private val apiService: ApiService,
    private val downloadService: DownloadService,
    private val networkMonitor: ConnectivityManagerNetworkMonitor,
) : BaseViewModel() {
    private val _stateLoadingData = MutableStateFlow(false)
    private val _stateConfigAd = MutableStateFlow(false)
    private val _stateInitFirstTheme = MutableStateFlow(false)

    /**
     * Re-evaluates whenever any flag changes, logging elapsed time for each flag already set, and
     * yields the AND of all three; stateIn(false) gives it an initial value of false.
     */
    private val stateLoading:StateFlow<Boolean> = combine(
        _stateLoadingData,
        _stateConfigAd,
        _stateInitFirstTheme,
    ) { loadingData, configAd, initFirstTheme ->
        if(loadingData){
            AppLog.d("AlexK ===> Loading done: ${System.currentTimeMillis() - startTime}")
        }
        if(configAd){
            AppLog.d("AlexK ===> configAd done: ${System.currentTimeMillis() - startTime}")
        }
        if(initFirstTheme){
            AppLog.d("AlexK ===> initThemes done: ${System.currentTimeMillis() - startTime}")
        }
        loadingData && configAd && initFirstTheme
    }.stateIn(false)

    /**
     * Baseline for the elapsed-time logs, taken when the view model is constructed.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * The contacts arrive through a callback and replace the shared cache's whole contents.
     */
    private fun getCachedContact(context: Context) {
        val helper = SimpleContactsHelper(context)
        helper.getAvailableContacts(false) { cachedContacts ->
            App.instance.cachedContacts.apply {
                clear()
                addAll(cachedContacts)
            }
        }
    }

    private fun getCachedConversations(context: Context) {
        // A failed database read yields an empty list, so the badge update, cleanup and caching
        // below still run.
        var conversations = try {
            ArrayList(context.getConversationsDB().getNonArchived(context))
        } catch (e: Exception) {
            ArrayList()
        }

        context.updateUnreadCountBadge(conversations.toList())
        // Clears expired scheduled messages separately for each non-archived thread.
        conversations.forEach {
            context.clearExpiredScheduledMessages(it.threadId)
        }

        // Pinned threads come first, matched by threadId as a string, then newest date first. For
        // example, pinned thread 7 dated 100 precedes unpinned thread 3 dated 200.
        conversations = conversations.sortedWith(
            compareByDescending<Conversation> { it.threadId.toString() in context.getConfig().pinnedConversations }
                .thenByDescending { it.date }
        ).toMutableList() as ArrayList<Conversation>

        App.instance.cachedConversations.apply {
            clear()
            addAll(conversations)
        }
        // A shortcut failure is only logged, so the caches filled above stay in place.
        try {
            NotificationHelper(context).publishShortcuts(null, conversations)
        } catch (e: Exception) {
            AppLog.e("publish shortcuts: ", e)
        }
    }

    fun configLoadAdsDone() {
        viewModelScope.launch(Dispatchers.Main) {
            _stateConfigAd.value = true
        }
    }

    fun getStateLoading() = stateLoading

    /**
     * Each step has its own try, so a failure or a missing permission in one still lets the other
     * run. The data flag is set in every case, so loading never waits on a denied permission.
     */
    fun loadCacheData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (context.hasPermission(13)){
                    getCachedConversations(context)
                }
            } catch (ignored: Exception) {
            }
            try {
                if (context.hasPermission(5)) {
                    getCachedContact(context)
                }
            } catch (ignored: Exception) {
            }
            viewModelScope.launch(Dispatchers.Main) {
                _stateLoadingData.value = true
            }
        }
    }


    /**
     * Preloads themes only when the intro-started preference is false and the run count is at most
     * 1; otherwise only the theme flag is set.
     */
    fun loadInitData(context: Context) {
        val isLoadedIntro = AppPref.shared().preferences.getBoolean(
            "key_started_screen",
            false
        )
        AppLog.d("AlexK ===> loadInitData -- ${isLoadedIntro}:  ${System.currentTimeMillis() - startTime}")
        if (!isLoadedIntro && context.getBaseConfig().appRunCount <=1){
            viewModelScope.launch(Dispatchers.IO) {
                val jsonText = context.assets.open("intro/data.json").bufferedReader().use { it.readText() }
                val themesLocal = try {
                    // Malformed JSON gives an empty bundled list instead of failing.
                    Gson().fromJson<List<ThemeResponse>>(jsonText, object : TypeToken<List<ThemeResponse>>() {}.type)
                }catch (e: Exception){
                    emptyList()
                }

                // The theme ids requested for the intro come from this config key.
                val filteredIds = AdsUtil.getListToIntConfigs("introduction_theme_select")
                val defaultThemes: List<ThemeDetail> = try {
                    var themesDb = themeRepository.themeDao.loadThemeByIds(filteredIds).orEmpty()
                    // The database result counts as incomplete when it is empty or has fewer
                    // themes than ids requested. When online, the remote themes replace it.
                    if (themesDb.isEmpty() || themesDb.size < filteredIds.size) {
                        if (!networkMonitor.isCurrentlyConnected()) {
                            themesLocal.map { it.toThemDetail() }
                        } else {
                            val themesRemote = apiService.loadThemeByIds(filteredIds)?.data?.map {
                                it.toThemDetail()
                            }.orEmpty()
                            themesDb = themesRemote
                        }
                    }
                    // If nothing usable came from the database or the server, the bundled themes
                    // from assets are used.
                    if (themesDb.isEmpty()) {
                        themesLocal.map { it.toThemDetail() }
                    } else {
                        // Downloads wallpaper, background and bubble assets for each stored or
                        // remote theme, then marks it downloaded.
                        themesDb.forEach {
                            it.wallpaper?.downloadWallpaper(downloadService)
                            it.background?.downloadWallpaper(downloadService)
                            it.bubble?.downloadBubble(downloadService)
                            it.theme.downloaded = true
                        }
                        themesDb
                    }
                }catch (e: Exception){
                    AppLog.e("load init data: ", e)
                    themesLocal.map { it.toThemDetail() }
                }
                // Replaces the shared preloaded theme list as a whole.
                App.instance.preloadedThemes.apply {
                    clear()
                    addAll(defaultThemes)
                }
                viewModelScope.launch(Dispatchers.Main) {
                    _stateInitFirstTheme.value = true
                }
            }
            // Returning here keeps the theme flag from being set before the preload above
            // finishes.
            return
        }
        // When the preload is skipped, the theme flag is set at once so loading is not held back.
        viewModelScope.launch(Dispatchers.Main) {
            _stateInitFirstTheme.value = true
        }
    }
}
