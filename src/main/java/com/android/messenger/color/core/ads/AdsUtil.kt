/*
 * Reads Firebase Remote Config values by key and uses them both to size native-ad placement in
 * lists and to configure the ad stack at startup. Each getter returns the caller's default, false
 * or an empty list when the key is null or empty, and otherwise returns the remote value. initAds
 * fills an AppStateTracker with remote timeouts and hands it to AdManager2 and AppOpenManager. It
 * then initializes the Mobile Ads SDK, runs any route stored on the manager, and sets flags on the
 * shared manager state and the resume manager.
 */
package com.android.messenger.color.core.ads

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView

import app.state2.AppStateTracker

import app.ads.AdapterStatusLogger
import app.ads.AdManager2

import adsdebug.AdsDebug

import app.tasks.AppOpenManager
import app.tasks.AppResumeManager

import com.android.messenger.color.app.App
import com.android.messenger.color.app.activities.FirstActivity
import com.android.messenger.color.core.utility.AppLog
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object AdsUtil {
    /**
     * Contact lists read the contact distance key, and every other type falls back to the message
     * key.
     */
    fun distanceAdsValue(typeAds: AdsNativeEnum): Int {
        return when (typeAds) {
            AdsNativeEnum.CONTACT_NATIVE -> getIntConfigs("distance_list_item_native_contact")
            else -> getIntConfigs("distance_list_item_native_message")
        }
    }

    fun getBooleanConfigs(key: String?): Boolean {
        if (key.isNullOrEmpty()) return false
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    /**
     * With a non-empty key the remote Long is narrowed with toInt, so a value outside Int range
     * wraps instead of being clamped.
     */
    fun getIntConfigs(key: String?, default: Int = 0): Int {
        if (key.isNullOrEmpty()) return default
        return FirebaseRemoteConfig.getInstance().getLong(key).toInt()
    }

    /**
     * Parses a comma-separated remote string, for example "3, 7,12" gives [3, 7, 12]. If any entry
     * fails toInt, the whole result is empty rather than partial.
     */
    fun getListToIntConfigs(key: String?): List<Int> {
        if (key.isNullOrEmpty()) return emptyList()
        val value = FirebaseRemoteConfig.getInstance().getString(key)
        return try {
            value.split(",").map { it.trim().toInt() }
        } catch (e: Exception) {
            AppLog.d("ListToIntConfigs: ", e)
            emptyList()
        }
    }

    fun getLongConfigs(key: String?, default: Long): Long {
        if (key.isNullOrEmpty()) return default
        return FirebaseRemoteConfig.getInstance().getLong(key)
    }

    fun getStringConfigs(key: String?, defaultValue: String): String {
        if (key.isNullOrEmpty()) return defaultValue
        return FirebaseRemoteConfig.getInstance().getString(key)
    }

    fun initAds() {
        val app = App.instance
        val config = AppStateTracker(app)
        config.appOpenAdIds = arrayListOf("ca-app-pub-0000000000000000/0000000000")
        // Remote values arrive as Long and are narrowed to Int before being stored on the tracker.
        val openAdsTimeout = getLongConfigs("open_ads_time_out", 15000).toInt()
        val interTimeInterval = getLongConfigs("inter_ads_time_interval", 15).toInt()
        config.adLoadTimeout = 5000
        config.openAdsTimeout = openAdsTimeout
        config.interStartTimeout = getLongConfigs("inter_start_time_out", 5000).toInt()
        config.interTimeInterval = interTimeInterval

        val manager = AdManager2.getInstance()
        val context: Context = App.instance
        manager.adConfig = config
        AdsDebug.isVariantDev = config.isVariantDev
        Log.i("CustomAds", "Config variant dev: " + AdsDebug.isVariantDev)

        // The app-open manager reuses the tracker's application and ad unit list, and takes
        // openAdsTimeout as its retry delay.
        val appOpenManager = AppOpenManager.getInstance()
        val appOpenAdIds = config.appOpenAdIds
        val timeout = config.openAdsTimeout
        appOpenManager.application = config.application
        appOpenManager.adUnitIds = appOpenAdIds
        appOpenManager.retryDelay = timeout

        val testDeviceIds = config.testDeviceIds
        val controller = manager.state
        // WebView data can't be shared between processes, so secondary processes get their own directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // The SDK is initialized first, and then the tracker's test device list is set as the
        // request configuration for later ad requests.
        MobileAds.initialize(context, AdapterStatusLogger())
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        )
        controller.appContext = context
        // isShowing is set before the stored route runs, so the route executes only after SDK
        // initialization and with the manager already marked.
        manager.isShowing = true
        // Resume routing that was waiting for the ads SDK
        val pendingRoute = manager.activityRef
        if (pendingRoute != null) {
            pendingRoute.invoke()
        }

        // These three flags live on the manager's shared state object, so every caller of
        // AdManager2.getInstance sees them.
        AdManager2.getInstance().state.showOnClick = true
        AdManager2.getInstance().state.useFirstDialogStyle = true
        AdManager2.getInstance().state.skipNextAction = false
        // Resume handling is switched off, AdActivity is added to the resume manager's exclusion
        // list, and FirstActivity is registered as its splash activity.
        AppResumeManager.getInstance().resumeEnabled = false
        val resumeManager = AppResumeManager.getInstance()
        Log.d("AppResumeManager", "disableAppResumeWithActivity: " + AdActivity::class.java.name)
        resumeManager.excludedActivities.add(AdActivity::class.java)
        AppResumeManager.getInstance().splashActivity = FirstActivity::class.java
    }

    /**
     * Contact and message types each have their own key, and any other type reads the background
     * key.
     */
    fun maxAdsCountValue(typeAds: AdsNativeEnum): Int {
        return when (typeAds) {
            AdsNativeEnum.CONTACT_NATIVE -> getIntConfigs("max_list_item_native_contact")
            AdsNativeEnum.MESSAGE_NATIVE -> getIntConfigs("max_list_item_native_message")
            else -> getIntConfigs("max_list_item_native_background")
        }
    }
}
