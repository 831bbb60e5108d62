/*
 * Runs the home screen: it binds a layout holding a banner, a child container and a bottom
 * navigation bar, and swaps one of four tab fragments into the container whenever the
 * activity-scoped view model's tab index changes. The same view model carries the unlock flags
 * that decide when the lock sheet, the permission screen, the setup dialog or the tooltips appear.
 * onCreate reads one-shot navigation arguments, onViewCreated wires collectors, badges, the banner
 * and the event bus and then applies those arguments, and onResume re-checks permissions and app
 * protection each time the screen returns. Tooltip work can be deferred through a single-thread
 * executor that onStop shuts down.
 */
package com.android.messenger.color.app.fragments.home

import app.ads.interstitial.AdEventDispatcher
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.ads.control.ads.bannerAds.BannerAdsView
import com.android.messenger.color.app.dialogs.SetupCompleteDialogFragment
import com.android.messenger.color.app.extensions.checkAndDeleteOldRecycleBinMessages
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.app.fragments.lock.LockBottomSheetFragment
import com.android.messenger.color.app.fragments.main.contact.ContactFragment
import com.android.messenger.color.app.fragments.main.conversation.ConversationFragment
import com.android.messenger.color.app.fragments.main.explore.NewThemeExploreFragment
import com.android.messenger.color.app.fragments.main.more.MoreFragment
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.app.theme.getContentPrimary
import com.android.messenger.color.app.theme.getNeutral500
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.dialogs.SecurityDialogListener
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.hasAllPermissions
import com.android.messenger.color.core.ui.extensions.hasPermission
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.noAnimation
import com.android.messenger.color.core.utility.extensions.safeNavigateId
import com.android.messenger.color.core.utility.isTiramisuPlus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HomeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.core.graphics.Insets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import listeners.SetupCompleteDialogListener
import androidx.navigation.fragment.NavHostFragment
import org.greenrobot.eventbus.ThreadMode
import res.R
import app.compat.util.ShortcutNavigator
import app.ui.NotificationPermissionHost
import app.ui.FcmTokenListener
import app.ui.HomeFragmentCallback
import ui.Tooltip
import ui.TooltipBuilder
import app.ui.TriangleDrawable
import androidx.viewbinding.ViewBindings

/**
 * Home host fragment; it also receives the lock sheet's result through securityCallback and is
 * handed to the navigation and tooltip callbacks.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeBinding>(), SecurityDialogListener, NotificationPermissionHost, SetupCompleteDialogListener {
    override val layoutRes: Int
        get() = R.layout.fragment_home
    override val screen: String
        get() = "home_screen"

    /**
     * Looks up each required child in turn and updates id before every lookup, so a missing view
     * is reported by its own resource name. main_home must exist but is not kept in the binding.
     * The result is also stored in the binding field before being returned.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): HomeBinding {
        val view = inflater.inflate(R.layout.fragment_home, group, false)
        var id = R.id.ads_banner
        val adsBanner = ViewBindings.findChildViewById<View>(view, id) as BannerAdsView?
        if (adsBanner != null) {
            id = R.id.childNavHost
            val childNavHost = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
            if (childNavHost != null) {
                id = R.id.main_home
                if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {
                    id = R.id.navView
                    val navView = ViewBindings.findChildViewById<View>(view, id) as BottomNavigationView?
                    if (navView != null) {
                        binding = HomeBinding(view as FrameLayout, adsBanner, childNavHost, navView)
                        return binding
                    }
                }
            }
        }
        // At this point id holds the first lookup that failed; for example, with the banner
        // present but childNavHost absent, the message names childNavHost.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Restored from saved state in onCreate; while true, showToolTipDialog shows nothing.
     */
    private var isChangingConfigs = false

    val viewModel by activityViewModels<HomeViewModel>()

    /**
     * Back from any tab other than 0 returns to the conversations tab and consumes the press; a
     * second back press on tab 0 returns false.
     */
    override fun onBack(): Boolean {
        if (viewModel.tabIndex.value != 0) {
            viewModel.selectTab(0)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key and a missing bundle both give false.
        isChangingConfigs = savedInstanceState?.getBoolean(STATE_IS_CHANGE_CONFIGS) ?: false
        // Because the elvis picks the arguments bundle whenever one exists, saved state is read
        // here only for a fragment created without arguments.
        val wasHandled = (arguments ?: savedInstanceState)?.getBoolean(KEY_WAS_HANDLED) ?: false
        viewModel.unlockByPurchaseState.value = wasHandled

        openScreen = (arguments ?: savedInstanceState)?.getString("open_screen") ?: ""

        // home_tab arrives as a string; an absent or non-numeric value becomes -1.
        homeTab = (arguments ?: savedInstanceState)?.getString("home_tab")?.toIntOrNull() ?: -1
        // Removing the keys from the retained arguments keeps a later re-creation from applying
        // the same navigation again.
        arguments?.run {
            remove("open_screen")
            remove("home_tab")
        }
    }

    /**
     * Pairs with the register call in onViewCreated, so events stop once the view, and the binding
     * refreshProVersion touches, is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        eventBus?.unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // When this app is the default SMS app, the permission screen opens only if one of the
        // listed permissions is missing, and a null context counts as granted. Otherwise the
        // permission screen is always requested.
        if (isDefaultSMSApp(context)) {
            val granted = context?.hasAllPermissions(arrayListOf(13, 14, 5)) ?: true

            if (!granted)
                NavHostFragment.findNavController(this)
                    .safeNavigateId(R.id.action_homeFragment_to_permissionFragment)
        } else {
            NavHostFragment.findNavController(this)
                .safeNavigateId(R.id.action_homeFragment_to_permissionFragment)
        }

        context?.let { viewModel.unlockByAdState.value = isDefaultSMSApp(it) }
        // The lock check runs only while the purchase-unlock flag is false.
        if (!viewModel.unlockByPurchase.value) {
            activity?.getBaseConfig()?.let {
                if (!isChangingConfigs || !viewModel.unlockByPurchase.value) {
                    // Milliseconds since protection was last turned on. For example, 10000 elapsed
                    // against a timeLockScreen of 5000 locks the screen again, while 3000 elapsed
                    // does not.
                    val timeUnlock = System.currentTimeMillis() - it.lastTimeAppProtectionOn
                    if (it.isAppPasswordProtectionOn && it.appProtectionLockActive && timeUnlock > it.timeLockScreen) {
                        // Relocking clears the unlock flag and dismisses any sheet already
                        // showing, so only one lock sheet with fresh arguments is on screen.
                        viewModel.unlockByPurchaseState.value = false
                        (childFragmentManager.findFragmentByTag("LockBottomSheetFragment") as? LockBottomSheetFragment)?.dismiss()

                        val primaryColor = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                        val protectionType = it.appProtectionType
                        val requiredHash = it.appPasswordHash
                        val bundle = Bundle()
                        bundle.putInt("color_theme", primaryColor)
                        bundle.putInt("protection", protectionType)
                        bundle.putString("required_hash", requiredHash)
                        bundle.putInt("type_change_password", -2)
                        val lockFragment = LockBottomSheetFragment()
                        lockFragment.arguments = bundle
                        lockFragment.show(childFragmentManager, "LockBottomSheetFragment")
                    } else {
                        // Protection is off, inactive or still within its window, so the screen
                        // counts as unlocked and the tooltip flow starts once the database check
                        // allows it.
                        viewModel.unlockByPurchaseState.value = true
                        runAfterDbCleared { showToolTipDialog() }
                    }
                }
            }
        } else {
            // Already unlocked, so the tooltip check runs immediately without going through
            // runAfterDbCleared.
            showToolTipDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back only when the fragment has no arguments.
        outState.putBoolean(KEY_WAS_HANDLED, viewModel.unlockByPurchase.value)
    }

    override fun onStop() {
        super.onStop()

        // shutdown still lets an already submitted task run; clearing the field makes
        // runAfterDbCleared build a fresh executor next time.
        executor?.shutdown()
        executor = null
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        topInsets: Insets?,
        bottomInsets: Insets?,
        keyboardInsets: Insets
    ) {
        // The root's margins follow the system bar insets, with a null inset counting as 0;
        // assigning layoutParams again makes the view apply the new margins.
        super.onUpdateWindowInsets(rootView, topInsets, bottomInsets, keyboardInsets)
        (rootView.layoutParams as MarginLayoutParams).run {
            topMargin = topInsets?.top ?: 0
            bottomMargin = bottomInsets?.bottom ?: 0
            rootView.layoutParams = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After re-creation the container may still hold a restored child; it is replaced only
        // when its type differs from the tab index. An empty container always gets conversations,
        // and an index outside 0 to 3 leaves the existing child in place.
        val currentFragment = currentChildFragment
        if (currentFragment == null) {
            showChildFragment(ConversationFragment().apply { arguments = Bundle() })
        } else {
            when (viewModel.tabIndex.value) {
                0 -> {
                    if (currentFragment !is ConversationFragment) {
                        showChildFragment(ConversationFragment().apply { arguments = Bundle() })
                    }
                }

                1 -> {
                    if (currentFragment !is ContactFragment) {
                        showChildFragment(ContactFragment().apply { arguments = Bundle() })
                    }
                }

                2 -> {
                    if (currentFragment !is NewThemeExploreFragment) {
                        showChildFragment(NewThemeExploreFragment().apply { arguments = Bundle() })
                    }
                }

                3 -> {
                    if (currentFragment !is MoreFragment) {
                        showChildFragment(MoreFragment().apply { arguments = Bundle() })
                    }
                }
            }
        }

        binding.navView.setOnItemSelectedListener(HomeFragmentCallback(this))

        // On each tab index emission it logs the tab click, hides the keyboard, replaces the child
        // only if its type differs, and then selects the matching navigation item; 1 maps to
        // contacts, 2 to explore, 3 to more, and anything else, including -1, to messages.
        viewModel.tabIndex.collectWhenActive(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    pushActionEvent("click", "btn_messenger")
                    context?.hideKeyboard(binding.navView)
                    if (currentChildFragment !is ConversationFragment)
                        showChildFragment(ConversationFragment().apply { arguments = Bundle() })
                }

                1 -> {
                    pushActionEvent("click", "btn_contact")
                    context?.hideKeyboard(binding.navView)
                    if (currentChildFragment !is ContactFragment)
                        showChildFragment(ContactFragment().apply { arguments = Bundle() })
                }

                2 -> {
                    pushActionEvent("click", "btn_explore")
                    context?.hideKeyboard(binding.navView)
                    if (currentChildFragment !is NewThemeExploreFragment)
                        showChildFragment(NewThemeExploreFragment().apply { arguments = Bundle() })
                }

                3 -> {
                    pushActionEvent("click", "btn_more")
                    context?.hideKeyboard(binding.navView)
                    if (currentChildFragment !is MoreFragment)
                        showChildFragment(MoreFragment().apply { arguments = Bundle() })
                }
            }
            binding.navView.selectedItemId = when (it) {
                1 -> R.id.contactFragment
                2 -> R.id.themeExploreFragment
                3 -> R.id.moreFragment
                else -> R.id.messageFragment
            }
        }

        activity?.apply {
            // The banner loads only when the remote flag is on; otherwise it is hidden.
            if (AdsUtil.getBooleanConfigs("banner_home_message")) {
                binding.adsBanner
                    .loadBanner(
                        this,
                        "home_screen",
                        binding.rootLayout,
                        AdEventDispatcher(this@HomeFragment, 2)
                    )
            } else {
                binding.adsBanner.beGone()
            }
        }

        // The emitted value is only a trigger here; visibility of the explore badge (menu item 2)
        // comes from the stored preference, which defaults to true.
        themeAppModel?.stateExploreBadge?.collectWhenActive(viewLifecycleOwner) {
            binding.navView.getOrCreateBadge(binding.navView.menu.getItem(2).itemId).apply {
                setBackgroundColor(Color.RED)
                clearNumber()
                setVisible(AppPref.shared().preferences.getBoolean("key.badge.explore", true))
            }
        }

        // Same pattern for the more tab (menu item 3) with its own preference key.
        themeAppModel?.stateMoreBadge?.collectWhenActive(viewLifecycleOwner) {
            binding.navView.getOrCreateBadge(binding.navView.menu.getItem(3).itemId).apply {
                setBackgroundColor(Color.RED)
                clearNumber()
                setVisible(AppPref.shared().preferences.getBoolean("key.badge.more", true))
            }
        }

        // The conversations badge (menu item 0) shows the emitted count as text, and the badge is
        // hidden when that text is exactly "0".
        themeAppModel?.countUnreadConversation?.collectWhenActive(viewLifecycleOwner) {
            binding.navView.getOrCreateBadge(binding.navView.menu.getItem(0).itemId).run {
                setBackgroundColor(Color.RED)
                clearNumber()
                // Update the badge text only when it changed
                if (!TextUtils.equals(text, it)) {
                    text = it
                }
                setVisible(it != "0")
            }
        }

        // ColorStateList uses the first matching state set, so unchecked items take the neutral
        // colour and checked ones the primary content colour, for both labels and icons.
        val navCheckedState = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val navColorUnchecked = getNeutral500(resources)
        val navColorChecked = getContentPrimary(resources)
        ColorStateList(
            navCheckedState,
            intArrayOf(navColorUnchecked, navColorChecked)
        ).apply {
            binding.navView.itemTextColor = this
            binding.navView.itemIconTintList = this
        }

        eventBus = EventBus.getDefault()
        // Any exception from register is ignored, so the view setup continues even if registration
        // fails.
        try {
            eventBus?.register(this)
        } catch (_: Exception) {
        }

        // When the ad-unlock flag turns true, old recycle bin messages are cleaned before the
        // tooltip flow starts.
        viewModel.unlockByAd.collectWhenActive(viewLifecycleOwner) {
            if (it) {
                activity?.checkAndDeleteOldRecycleBinMessages()
                runAfterDbCleared { showToolTipDialog() }
            }
        }

        // The labeled run lets return skip the token request: on Android 13 and later, when this
        // is the default SMS app with the listed permissions but permission 17 is missing, the
        // notification sheet is shown instead. Every other case requests the messaging token.
        run notificationCheck@{
            if (
                isDefaultSMSApp(context)
                && context?.hasAllPermissions(arrayListOf(13, 14, 5)) == true
            ) {
                if (context?.hasPermission(17) == false && isTiramisuPlus()) {
                    NotificationPermissionBottomSheetFragment()
                        .show(
                            childFragmentManager,
                            "NotificationPermissionBottomSheetFragment"
                        )
                    return@notificationCheck
                }
            }
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener())
        }

        // Deep link handling runs once per launch: "home_screen" selects the given tab (a missing
        // tab gives -1, which lands on messages), and any other value goes to ShortcutNavigator.
        // The extras and fields are then cleared so the link is not applied again.
        AppLog.i("args navi: screen: $openScreen --- tab: $homeTab")
        if (openScreen.isNotEmpty()) {
            if ("home_screen" == openScreen) {
                viewModel.selectTab(homeTab)
            } else {
                ShortcutNavigator.openScreen(activity, openScreen, null)
            }
            activity?.apply {
                intent.removeExtra("open_screen")
                intent.removeExtra("home_tab")
            }
            openScreen = ""
            homeTab = -1
        }
    }

    /**
     * Runs on the main thread and hides the banner when the refresh event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProVersion(event: Events.RefreshProVersion) {
        binding.apply {
            adsBanner.beGone()
        }
    }

    /**
     * A successful unlock sets the purchase-unlock flag and starts the tooltip flow; a failed one
     * finishes the activity.
     */
    override fun securityCallback(requiredHash: String, type: Int, success: Boolean) {
        viewModel.unlockByPurchaseState.value = success
        if (success) {
            runAfterDbCleared { showToolTipDialog() }
        } else
            activity?.finish()
    }

    /**
     * Set and registered in onViewCreated and unregistered in onDestroyView.
     */
    private var eventBus: EventBus? = null
    /**
     * Created only by runAfterDbCleared and shut down by onStop.
     */
    private var executor: ExecutorService? = null
    /**
     * One-shot navigation target filled in onCreate and consumed at the end of onViewCreated.
     */
    private var openScreen: String = ""
    private var homeTab = -1

    /**
     * Whichever fragment currently sits in the child container, or null before the first
     * showChildFragment.
     */
    val currentChildFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.childNavHost)

    /**
     * Replaces the container's child without adding to the back stack, so tab history lives only
     * in the view model and back is handled by onBack. The tag is this fragment's own tag when it
     * has one, otherwise the child's screen name.
     */
    fun showChildFragment(fragment: BaseViewBindingFragment<*>) {
        val screen = fragment.screen
        childFragmentManager.commit {
            noAnimation()
            setReorderingAllowed(true)
            disallowAddToBackStack()
            replace(R.id.childNavHost, fragment, this@HomeFragment.tag ?: screen)
        }
    }

    /**
     * If the config says the database was not yet cleared, any earlier executor is stopped with
     * shutdownNow, dropping queued work, and the action is sent through a new single-thread
     * executor back onto the UI thread; it is skipped if the fragment has no activity by then.
     * Otherwise the action runs at once on the caller's thread.
     */
    fun runAfterDbCleared(action: () -> Unit) {
        if (!getConfig().wasDbCleared) {
            executor?.shutdownNow()
            executor = null
            executor = Executors.newSingleThreadExecutor()
            executor?.execute {
                activity?.runOnUiThread {
                    action()
                }
            }
        } else {
            action()
        }
    }

    /**
     * The first call, while key_tool_tip is false, shows the first-screen tooltip. Later calls
     * show the tour once, and only when the run count equals the remote show_tool_tip_tour value;
     * for example, a value of 3 shows it on the third run, after which the tour flag is stored as
     * false.
     */
    fun showToolTipDialog() {
        context?.let { viewModel.unlockByAdState.value = isDefaultSMSApp(it) }
        if (!isChangingConfigs && isDefaultSMSApp(context)) {
            val isShowTooltip = AppPref.shared().preferences.getBoolean("key_tool_tip", false)
            if (isShowTooltip) {
                val isShowTour = AppPref.shared().preferences.getBoolean("key.tour.tool.tip", true)
                val appRunCount = AdsUtil.getIntConfigs("show_tool_tip_tour")
                // While another page covers home, the tour waits for home to show again.
                if (isShowTour && !childFragmentManager.isStateSaved)
                    if (appRunCount == context?.getBaseConfig()?.appRunCount) {
                        val dialog = ToolTipTourDialogFragment()
                        dialog.show(childFragmentManager, "ToolTipTourDialogFragment")
                        AppPref.shared().set("key.tour.tool.tip", false)
                    }
            } else {
                // An exception here, such as an unsupported gravity, is logged. If it is thrown
                // before showFirstScreenTooltip reaches its last line, key_tool_tip stays false
                // and the next call tries again.
                try {
                    showFirstScreenTooltip()
                } catch (e: Exception) {
                    AppLog.d("showToolTipDialog: ", e)
                }

            }
        }
    }

    /**
     * With the default remote value it shows the setup dialog in the theme colour; any other value
     * anchors a tooltip above the explore tab in the navigation bar.
     */
    fun showFirstScreenTooltip() {
        val nameFirstScreen = AdsUtil.getStringConfigs("enable_config_first_screen_name", "first_v2_screen")
        if (nameFirstScreen == "first_v2_screen") {
            val primaryColor = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
            val bundle = Bundle().apply { putInt("color_theme", primaryColor) }
            val dialog = SetupCompleteDialogFragment()
            dialog.arguments = bundle
            dialog.show(
                childFragmentManager,
                "SetupCompleteDialogFragment"
            )
        } else {
            val targetView = binding.navView
            val themeTabId = R.id.themeExploreFragment
            // If no descendant view carries the theme tab id, no tooltip is shown.
            targetView.findViewById<View>(themeTabId)?.let { anchorView ->
                val context = requireContext()
                val builder = TooltipBuilder(context)
                builder.anchorView = anchorView
                builder.text = context.getString(R.string.content_tooltip)
                builder.contentView =
                    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.tool_tip_layout, null, false)
                builder.textViewId = 0
                builder.gravity = Gravity.TOP
                builder.dismissOnOutsideTouch = true
                builder.dismissOnInsideTouch = false
                builder.transparentOverlay = true
                builder.onDismissListener = HomeFragmentCallback(this)
                builder.overlayWindowBackgroundColor = Color.BLACK

                // Fill in the defaults for everything not set above
                if (builder.anchorView == null) {
                    throw IllegalArgumentException("Anchor view not specified.")
                }
                // Zero counts as unset, so an explicitly transparent colour is also replaced by
                // the default.
                if (builder.backgroundColor == 0) {
                    builder.backgroundColor = context.getColor(Tooltip.DEFAULT_BACKGROUND_COLOR)
                }
                if (builder.overlayWindowBackgroundColor == 0) {
                    builder.overlayWindowBackgroundColor = Color.BLACK
                }
                if (builder.textColor == 0) {
                    builder.textColor = context.getColor(Tooltip.DEFAULT_TEXT_COLOR)
                }
                if (builder.contentView == null) {
                    val textView = TextView(context)
                    textView.setTextAppearance(Tooltip.DEFAULT_TEXT_APPEARANCE)
                    textView.setBackgroundColor(builder.backgroundColor)
                    textView.setTextColor(builder.textColor)
                    builder.contentView = textView
                }
                if (builder.arrowColor == 0) {
                    builder.arrowColor = context.getColor(Tooltip.DEFAULT_ARROW_COLOR)
                }
                // A negative margin, padding, animation padding or overlay offset marks it as
                // unset; zero is kept.
                if (builder.margin < 0f) {
                    builder.margin = context.resources.getDimension(Tooltip.DEFAULT_MARGIN)
                }
                if (builder.padding < 0f) {
                    builder.padding = context.resources.getDimension(Tooltip.DEFAULT_PADDING)
                }
                if (builder.animationPadding < 0f) {
                    builder.animationPadding = context.resources.getDimension(Tooltip.DEFAULT_ANIMATION_PADDING)
                }
                if (builder.animationDuration == 0L) {
                    builder.animationDuration =
                        context.resources.getInteger(Tooltip.DEFAULT_ANIMATION_DURATION).toLong()
                }
                // Direction 4 means the arrow follows the gravity
                if (builder.arrowDirection == 4) {
                    // With the TOP gravity set above, the direction becomes 3; CENTER and BOTTOM
                    // give 1, START 2 and END 0, and any other gravity throws.
                    builder.arrowDirection = when (builder.gravity) {
                        Gravity.CENTER, Gravity.BOTTOM -> 1
                        Gravity.TOP -> 3
                        Gravity.START -> 2
                        Gravity.END -> 0
                        else -> throw IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.")
                    }
                }
                if (builder.arrowDrawable == null) {
                    builder.arrowDrawable = TriangleDrawable(builder.arrowColor, builder.arrowDirection)
                }
                if (builder.arrowWidth == 0f) {
                    builder.arrowWidth = context.resources.getDimension(Tooltip.DEFAULT_ARROW_WIDTH)
                }
                if (builder.arrowHeight == 0f) {
                    builder.arrowHeight = context.resources.getDimension(Tooltip.DEFAULT_ARROW_HEIGHT)
                }
                if (builder.overlayOffset < 0f) {
                    builder.overlayOffset = context.resources.getDimension(Tooltip.DEFAULT_OVERLAY_OFFSET)
                }

                val tooltip = Tooltip(builder)
                if (tooltip.dismissed) {
                    throw IllegalArgumentException("Tooltip has been dismissed.")
                }
                // The layout listeners run once the content layout is laid out, and show is posted
                // so it runs after the current main-thread work finishes.
                tooltip.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(tooltip.locationLayoutListener)
                tooltip.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(tooltip.autoDismissLayoutListener)
                tooltip.rootView.post { tooltip.show() }
            }
        }
        // The flag is stored on both paths, including when no anchor view was found, so the
        // first-screen tooltip is attempted only once unless an exception stops the method before
        // this line.
        AppPref.shared().set("key_tool_tip", true)
    }

    /**
     * Bundle keys: KEY_WAS_HANDLED is written in onSaveInstanceState and read in onCreate from the
     * arguments or saved state; STATE_IS_CHANGE_CONFIGS is read in onCreate.
     */
    companion object {
        const val STATE_IS_CHANGE_CONFIGS = "isChangingConfigurations"
        const val KEY_WAS_HANDLED = "was_protection_handled"
    }
}
