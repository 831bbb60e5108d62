/*
 * Decides, behind the system splash screen, whether a launch goes to the first-run screens or
 * straight to the main screen, and may show an app-open or interstitial ad on the way. onCreate
 * installs the splash, starts Firebase Remote Config, and watches the view model's loading flag,
 * which triggers nextAction when it turns true. The config fetch leads to consent, then ad setup,
 * then loadOpenAds, which picks an app-open ad, an interstitial, a direct jump to main, or no ad.
 * Every ad path ends in viewModel.configLoadAdsDone, whether through a dismissal, a failure, a
 * consent refusal or a purchase. Navigation always waits until at least 600 ms have passed since
 * startLoadingTime.
 */
package com.android.messenger.color.app.activities

import callbacks.AdCallback
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import billing.BillingConfig
import app.tasks.AppOpenManager
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.resources2.Xml
import billing.AdConfig
import com.ads.control.billing.models.AppProduct
import com.ads.control.billing.models.PurchaseResult
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.app.extensions.getStringConfigPriceInApp
import com.android.messenger.color.app.extensions.loadHistoryPurchase
import com.android.messenger.color.app.theme.getBackground
import com.android.messenger.color.app.theme.isDarkTheme
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.models.RoutingViewModel
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.getCurrentLanguage
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.updateNavigationBarAppearanceColor
import com.android.messenger.color.core.utility.extensions.updateNavigationBarColor
import com.android.messenger.color.core.utility.extensions.updateStatusBarAppearanceColor
import com.android.messenger.color.core.utility.extensions.updateStatusBarColor
import com.android.messenger.color.sync.workers.NotificationReminderWorker
import com.android.messenger.color.sync.workers.NotificationSettingDefaultWorker
import com.quaravex.eventlog.lib.common.EventScreen
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.consent.ConsentRequester
import com.google.android.ump.FormError
import dagger.hilt.android.AndroidEntryPoint
import sync.SyncScheduler
import app.ads.AdManager2
import app.ads.AdManager
import app.ads.SplashTimeoutTask
import app.ads.SplashAdCallback
import tasks.ResumeAdTask
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class RoutingActivity : Hilt_RoutingActivity(), EventScreen {

    /**
     * Only assigned in initConsent past its early return, so onConsentResult relies on initConsent
     * having built it first.
     */
    private lateinit var consentManager: ConsentRequester

    internal val viewModel: RoutingViewModel by viewModels()

    /**
     * Set first thing in onCreate; navigateFirst and navigateMain measure the 600 ms minimum
     * splash time from here.
     */
    private var startLoadingTime = 0L
    /**
     * Main-looper handler for the delayed navigation runnables; it is cleared before each
     * navigation and in onDestroy so that at most one route is pending.
     */
    private lateinit var handler: Handler

    /**
     * Guards initAds, because the consent callback and the direct canRequestAds check in
     * initConsent may both ask for it.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Interstitial flows (runLoadInterAds, ResumeAdTask) finish through this callback, so every
     * one of them ends in configLoadAdsDone.
     */
    private val interCallback: AdCallback = object : AdCallback() {
        override fun onNextAction() {
            viewModel.configLoadAdsDone()
        }
    }

    val context: Context
        get() = this

    /**
     * The same "splash_screen" tag is passed to ResumeAdTask and AdManager.loadInterstitial.
     */
    override val screen: String
        get() = "splash_screen"

    private fun handlerBackPress() {
        // An always-enabled callback swallows Back, so the user cannot leave mid-routing and skip
        // the finish() in startFirst or startMain.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back is ignored while routing
                }
            })
    }

    /**
     * Hides both status and navigation bars; onWindowFocusChanged calls it again because the bars
     * can come back after focus is lost.
     */
    private fun hiddenNavigationBar() {
        val window = getWindow()
        val decorView = window.decorView
        WindowCompat.getInsetsController(window, decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = 2
        }
    }

    private fun initAds() {
        // getAndSet returns the previous value, so only the first caller passes; a second call
        // from the consent callback returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        AdsUtil.initAds()
        loadOpenAds()
    }

    private fun initCallBackAds() {
        // Both outcomes of the app-open ad, dismissed or failed to show, release the splash
        // through configLoadAdsDone; removeCallback clears this again before navigating.
        AppOpenManager.getInstance().contentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                viewModel.configLoadAdsDone()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                viewModel.configLoadAdsDone()
            }
        }
    }

    private fun initConfig() {
        try {
            val options = FirebaseOptions.Builder()
                .setProjectId(getString(StringIds.project_id))
                .setApiKey(getString(StringIds.google_api_key))
                .setApplicationId(getString(StringIds.google_app_id))
                .setStorageBucket(getString(StringIds.google_storage_bucket))
                .setGcmSenderId(getString(StringIds.gcm_defaultSenderId))
                .build()
            // The no-options overload returns null when the app resources hold no default Firebase
            // options, and only then are the options built from string resources used.
            var firebaseApp = FirebaseApp.initializeApp(applicationContext)
            if (firebaseApp == null) firebaseApp =
                FirebaseApp.initializeApp(applicationContext, options)
            val remoteConfigs = FirebaseRemoteConfig.getInstance(firebaseApp!!)
            // Values are fetched at most once per 3600 s and a fetch is given 10 s; the XML map
            // supplies defaults until then.
            val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .setFetchTimeoutInSeconds(10)
                .build()
            remoteConfigs.setConfigSettingsAsync(remoteConfigSettings)
            remoteConfigs.setDefaultsAsync(Xml.app_default_map)
            // A complete listener runs on failure as well as success, so a failed fetch still
            // moves on to consent, billing and data loading.
            remoteConfigs.fetchAndActivate().addOnCompleteListener {
                initConsent()
                setupAppBilling()
                setupInitData()
                NotificationReminderWorker.enqueue(this)
                NotificationSettingDefaultWorker.enqueue(this)
            }
        } catch (e: Exception) {
            // If setup throws, the same chain runs without setupAppBilling.
            AppLog.d("init firebase error: ", e)
            initConsent()
            setupInitData()
            NotificationReminderWorker.enqueue(this)
            NotificationSettingDefaultWorker.enqueue(this)
        }

        try {
            // Android 9 and later require a distinct WebView data directory per process, so any
            // process whose name differs from the listed package gets its own suffix before
            // WebView is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                val packageName = "com.messages.smsapp.text.messenger.colorsms"
                if (processName != packageName) WebView.setDataDirectorySuffix(
                    processName
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun initConsent() {
        val isAllowOpenAds = AdsUtil.getBooleanConfigs("enable_open_ads")
        // Returning users with open ads disabled skip the consent request and go straight to ads.
        if (getConfig().appRunCount > 0 && !isAllowOpenAds) {
            initAds()
            return
        }
        consentManager = ConsentRequester(this)
        // The callback result arrives later; the check below can start ads at once when consent is
        // already stored.
        consentManager.requestConsentInfo { consentError ->
            onConsentResult(this, consentError)
        }
        if (consentManager.consentInformation.canRequestAds()) initAds()
    }

    private fun initView() {
        val appName = findViewById<TextView>(ResourceIds.app_name)
        appName.text = getString(StringIds.app_version, "1.0.6")
    }

    private fun loadInterAds() {
        // The timeout comes from remote config and falls back to 15000 ms.
        val timeOut = AdsUtil.getLongConfigs("open_ads_time_out", 15000L)
        // Registers runLoadInterAds as a lambda with AdManager2; it also runs right away when
        // AdManager2 reports it is already showing with an activity set.
        AdManager2.getInstance().setActivityRef { runLoadInterAds(this, timeOut) }
        val adManager = AdManager2.getInstance()
        if (adManager.isShowing && adManager.activityRef != null) {
            runLoadInterAds(this, timeOut)
        }
    }

    private fun loadOpenAds() {
        val isEnableShowFirstTime =
            AdsUtil.getBooleanConfigs("enable_show_language_and_started_screen")
        // With the first-run screens disabled, routing goes straight to main, with no ad and no
        // nextAction.
        if (!isEnableShowFirstTime) {
            navigateMain()
            return
        }

        val isAllowAppOpen = AdsUtil.getBooleanConfigs("enable_open_ads")
        // Ads show only on listed run counts; for example, with a list of [1, 3] and appRunCount
        // 2, neither ad branch matches and loading is marked done.
        var countOpen = AdsUtil.getListToIntConfigs("show_inter_open_ad_to_count_open")
        if (isAllowAppOpen && countOpen.contains(getConfig().appRunCount)) {
            AppOpenManager.getInstance().loadAd(this, 0)
        } else if (AdsUtil.getBooleanConfigs("enable_inter_open_ads")
            && countOpen.contains(getConfig().appRunCount)
        ) {
            loadInterAds()
        } else {
            viewModel.configLoadAdsDone()
        }
    }

    private fun navigateFirst() {
        handler.removeCallbacksAndMessages(null)
        // Example: 250 ms after launch, the route is posted to run 350 ms later; after 700 ms,
        // startFirst runs at once.
        val timeRunningApp = System.currentTimeMillis() - startLoadingTime
        if (timeRunningApp > 600) startFirst() else handler.postDelayed(
            RoutingActivityRunnable(this, 0),
            600 - timeRunningApp
        )
    }

    private fun navigateMain() {
        handler.removeCallbacksAndMessages(null)
        val timeRunningApp = System.currentTimeMillis() - startLoadingTime
        if (timeRunningApp > 600) startMain() else handler.postDelayed(
            RoutingActivityRunnable(this, 1),
            600 - timeRunningApp
        )
    }

    /**
     * Called once the view model's loading flag turns true; ad callbacks are detached first so a
     * late ad event cannot trigger another route.
     */
    private fun nextAction() {
        removeCallback()
        val defaultLangCode = getCurrentLanguage()
        val isStartedScreen =
            AppPref.shared().preferences.getBoolean("key_started_screen", false)
        // Main is reached only when a current language exists and the started screen was
        // completed; anything else goes to the first-run flow.
        if (defaultLangCode != null && isStartedScreen) navigateMain() else navigateFirst()
    }

    private fun removeCallback() {
        // Clearing the callbacks and the activity ref stops the ad singletons from calling back
        // into this activity after it finishes.
        AppOpenManager.getInstance().contentCallback = null
        val adManager = AdManager2.getInstance()
        adManager.setActivityRef(null)
        val instance = AdManager2.getInstance()
        if (instance.isShowing && instance.activityRef != null) {
            throw NullPointerException()
        }
        val state = AdManager2.getInstance().state
        // Cancels the pending splash timeout and the delay and cancel handlers, and dismisses any
        // visible loading dialog; errors here are ignored so cleanup cannot crash navigation.
        try {
            state.cancelTimeout()
            if (state.delayHandler != null) {
                state.delayHandler!!.removeCallbacksAndMessages(null)
            }
            if (state.cancelHandler != null) {
                state.cancelHandler!!.removeCallbacksAndMessages(null)
            }
            val loadingDialog = state.loadingDialog
            if (loadingDialog != null) {
                val isShowing = loadingDialog.isShowing
                if (isShowing) {
                    loadingDialog.dismiss()
                }
            }
        } catch (unused: Exception) {
        }
    }

    private fun setupAppBilling() {
        // Billing is set up with one in-app lifetime product priced from remote config, no
        // subscription products, and the stored purchase history.
        val priceAppLifetime: String = getStringConfigPriceInApp("config_price_lifetime")
        val inAppProducts: MutableList<AppProduct> = ArrayList()
        inAppProducts.add(AppProduct(priceAppLifetime))
        val purchaseList: ArrayList<PurchaseResult> = loadHistoryPurchase()
        val subscriptionProducts: MutableList<AppProduct> = ArrayList()
        val app = BillingConfig(
            inAppProducts,
            priceAppLifetime,
            purchaseList,
            subscriptionProducts
        )
        AdConfig.getInstance().setupBilling(this, app)
    }

    private fun setupInitData() {
        viewModel.loadInitData(context)
    }

    private fun startFirst() {
        // Any value other than "first_screen", including the default, opens FirstV2Activity.
        val nameScreenV1: String = AdsUtil.getStringConfigs(
            "enable_config_first_screen_name",
            "first_v2_screen"
        )
        if (nameScreenV1 == "first_screen") startActivity(
            Intent(
                this,
                FirstActivity::class.java
            )
        ) else startActivity(Intent(this, FirstV2Activity::class.java))
        // finish removes the router from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun startMain() {
        val intent = Intent(this, MainActivity::class.java)
        // Extras from the launching intent are forwarded so MainActivity receives them too.
        val bundle = getIntent().getExtras()
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    private fun syncDataRemote() {
        SyncScheduler.schedule(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to be called before super.onCreate; the handler and start time
        // are set up front so that any later path can navigate.
        val splashScreen = installSplashScreen()
        startLoadingTime = System.currentTimeMillis()
        handler = Handler(Looper.getMainLooper())
        super.onCreate(savedInstanceState)
        // Edge-to-edge layout, with system bar colours matched to the theme background and icon
        // contrast flipped for dark themes.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val backgroundColor = getBackground()
        updateStatusBarColor(backgroundColor)
        updateNavigationBarColor(backgroundColor)
        updateStatusBarAppearanceColor(!resources.isDarkTheme())
        updateNavigationBarAppearanceColor(!resources.isDarkTheme())
        hiddenNavigationBar()
        // The splash screen is never held on screen
        splashScreen.setKeepOnScreenCondition { false }
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            dismissSplashScreen(splashScreenView)
        }
        setContentView(Layout.activity_router)
        handlerBackPress()
        initCallBackAds()
        syncDataRemote()
        initView()
        // The collector is what actually starts routing; the rest of onCreate only sets up work
        // that leads to the loading flag turning true.
        viewModel.getStateLoading().collectWhenActive(this) {
            if (it) {
                nextAction()
            }
        }
        // Cached data loads before the remote fetch starts in initConfig.
        viewModel.loadCacheData(this)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending delayed navigations are dropped so a destroyed activity does not start another
        // screen.
        handler.removeCallbacksAndMessages(null)
        removeCallback()
    }

    override fun onResume() {
        super.onResume()
        val state = AdManager2.getInstance().state
        // Posted on a new Handler rather than the field handler, so onDestroy's clearing does not
        // cancel this 300 ms resume task.
        Handler(mainLooper).postDelayed(
            ResumeAdTask(state, this, "splash_screen", interCallback, 3),
            300
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Focus regained after a dialog or an ad can restore the system bars, so they are
            // hidden again.
            hiddenNavigationBar()
        }
    }

    companion object {
        @JvmStatic
        fun runStartFirst(activity: RoutingActivity) = activity.startFirst()

        @JvmStatic
        fun runStartMain(activity: RoutingActivity) = activity.startMain()

        private fun dismissSplashScreen(splashScreenView: SplashScreenViewProvider) {
            splashScreenView.remove()
        }

        private fun runLoadInterAds(activity: RoutingActivity, time: Long) {
            val callback = activity.interCallback
            val state = AdManager2.getInstance().state
            // Splash flags are reset on every run so state from an earlier splash does not carry
            // over.
            state.isShowingSplash = false
            state.timeLimitReached = false
            Log.i(
                "AdsStudioAdmob",
                "loadSplashInterstitalAds  start time loading:" + Calendar.getInstance().timeInMillis
                        + "    ShowLoadingSplash:" + state.pendingSplashShow
            )
            // Purchased users skip ads entirely and proceed through the callback.
            if (AdConfig.getInstance().isPurchased()) {
                Log.i("AdsStudioAdmob", "loadSplashInterstitalAds  next action to pro")
                callback.onNextAction()
            } else if (state.interstitialAd != null) {
                Handler().postDelayed(SplashTimeoutTask(state, activity, callback, 1), 300L)
            } else {
                state.isShowingSplash = true
                // A non-positive time disables the timeout; otherwise SplashTimeoutTask fires
                // after time ms if the load has not finished, for example 15000 ms with the
                // default config.
                if (time <= 0L) {
                    state.cancelTimeout()
                } else {
                    val handler = Handler()
                    state.timeoutHandler = handler
                    val timeoutTask = SplashTimeoutTask(state, activity, callback, 0)
                    handler.postDelayed(timeoutTask, time)
                }
                state.pendingSplashShow = true
                AdManager.loadInterstitial(
                    activity,
                    "ca-app-pub-0000000000000000/0000000000",
                    "splash_screen",
                    SplashAdCallback(state, activity, callback)
                )
            }
        }

        private fun onConsentResult(activity: RoutingActivity, consentError: FormError?) {
            // Consent errors are only logged as "code: message"; routing still continues.
            if (consentError != null) {
                val errorMessage = java.lang.String.format(
                    "%s: %s",
                    consentError.errorCode,
                    consentError.message
                )
                AppLog.i(errorMessage)
            }
            // Without permission to request ads, loading is marked done so the splash still moves
            // on with no ads.
            if (activity.consentManager.consentInformation.canRequestAds()) {
                activity.initAds()
            } else {
                activity.viewModel.configLoadAdsDone()
            }
        }
    }
}
