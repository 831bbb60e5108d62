/*
 * Shows the home screen's conversation list and keeps it in step with view-model flows, EventBus
 * events and preferences. onViewCreated registers on the default EventBus, builds the toolbar
 * menu, and collects theme colors, conversations, empty state and unlock state from
 * activity-scoped view models, each tied to the view lifecycle. List changes go through
 * getOrCreateConversationsAdapter, which builds one ConversationsAdsAdapter per view on first use
 * and attaches it to the RecyclerView. Conversations collected from the view model are shown only
 * while homeViewModel.conversationUnlock is true. Preference keys decide whether the passcode card
 * and the payment banner appear, and onResume re-checks the banner and menu.
 */
package com.android.messenger.color.app.fragments.main.conversation

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import billing.AdConfig
import res.R
import app.ui.binding.FragmentConversationBinding
import com.android.messenger.color.app.activities.NewConversationActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.adapters.ConversationsAdsAdapter
import com.android.messenger.color.app.extensions.checkAndDeleteOldRecycleBinMessages
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.fragments.home.HomeViewModel
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.app.theme.getColorPrimary50
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.models.ConversationItemModel
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.areSystemAnimationsEnabled
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beGoneIf
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.extensions.underlineText
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.safeNavigateId
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.graphics.Insets
import listeners.ConversationMenuListener
import listeners.ConversationPaymentClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.dialog.PaymentDialogListener
import runnables.ActivityStarter
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout

@AndroidEntryPoint
class ConversationFragment : Hilt_ConversationFragment<FragmentConversationBinding>(), PaymentDialogListener {

    override val layoutRes: Int = R.layout.fragment_conversation
    /**
     * Kept so onDestroy unregisters from the same bus; if onViewCreated never ran it stays null
     * and the safe call skips unregistering.
     */
    private var eventBus: EventBus? = null
    /**
     * Both view models are scoped to the activity, so they and their conversation list outlive
     * this fragment's view and survive its recreation.
     */
    private val conversationViewModel: ConversationViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()


    /**
     * Navigates through the home-to-web-view action with a Bundle holding the keys title and url.
     */
    override fun openTermsOfUse() {
        val title = getString(R.string.term_of_use)
        Bundle().run {
            putString("title", title)
            putString("url", "https://app.example/terms-of-use")
            findNavController().safeNavigateId(R.id.action_homeFragment_to_webViewFragment, this)
        }
    }

    override val screen: String = "messenger_screen"

    /**
     * Same as openTermsOfUse, differing only in the title string and the URL.
     */
    override fun openPrivacyPolicy() {
        val title = getString(R.string.privacy_policies)
        Bundle().run {
            putString("title", title)
            putString("url", "https://app.example/privacy-policy")
            findNavController().safeNavigateId(R.id.action_homeFragment_to_webViewFragment, this)
        }
    }

    /**
     * Inflates with attachToRoot false, so the view is not added to container here.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConversationBinding {
        return FragmentConversationBinding.bind(
            inflater.inflate(R.layout.fragment_conversation, container, false)
        )
    }

    /**
     * Unregisters in onDestroy, not onDestroyView, so events posted while the view is gone still
     * reach the subscriber methods.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus?.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears every row's selection and sets lastLongPressedItem to -1, so a recreated view starts
        // with nothing selected. Exceptions from the adapter are ignored.
        getOrCreateConversationsAdapter().apply {
            try {
                for (position in 0 until itemCount) {
                    toggleItemSelection(
                        false,
                        position,
                        false
                    )
                }
                lastLongPressedItem = -1
                updateTitle()
            } catch (e: Exception) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
        // Hides the loading indicator while paused; emptyStateFlow shows it again if the list is
        // still empty.
        binding.conversationsProgressBar.hide()
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the banner and menu checks so preference or config changes made on other screens
        // show up when returning.
        updatePaymentBanner()
        updateMenuItems()
        getOrCreateConversationsAdapter().refreshOnResume()
        (binding.conversationsFab.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            // The as? cast skips this when the FAB's parent is not a CoordinatorLayout; otherwise
            // the bottom margin is reset to activity_margin on each resume.
            bottomMargin = resources.getDimension(R.dimen.activity_margin).toInt()
        }
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        systemInsets: Insets?,
        cutoutInsets: Insets?,
        keyboardInsets: Insets
    ) {
        (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the top system inset becomes a margin; cutout and keyboard insets are ignored.
            // Example: a 24px status bar gives topMargin 24 and bottomMargin 0, and null
            // systemInsets gives 0.
            topMargin = systemInsets?.top ?: 0
            bottomMargin = 0
        }.let {
            // Reassigning layoutParams makes the view request a layout with the new margins.
            rootView.layoutParams = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // register eventBus
        val bus = EventBus.getDefault()
        eventBus = bus
        // EventBus throws if this subscriber is already registered, as when the view is recreated
        // without onDestroy in between; the catch lets setup continue.
        try {
            bus.register(this)
        } catch (e: Exception) {
        }

        initMenuToolbar()

        // Recycle bin cleanup runs only on a fresh creation, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            activity?.checkAndDeleteOldRecycleBinMessages()
        }

        binding.noConversationsPlaceholder2.apply {
            underlineText()
        }

        // apply theme for UI.
        themeAppModel?.primaryColor?.let {
            // A null emission falls back to getColorPrimary(resources); each emission repaints the
            // FAB, the fast scroller handle and the progress indicator.
            it.collectWhenActive(viewLifecycleOwner) { primaryColor ->
                (primaryColor ?: getColorPrimary(resources)).let { pcl ->
                    binding.conversationsFab.backgroundTintList = ColorStateList.valueOf(pcl)
                    binding.conversationsFastscroller.setHandleColor(pcl)
                    binding.conversationsProgressBar.setIndicatorColor(pcl)
                }
            }
        }

        // The progress track follows primaryColor50, falling back to the resource value when the
        // flow emits null.
        themeAppModel?.let { it.primaryColor50?.let flow@{
            it.collectWhenActive(viewLifecycleOwner) { primaryColor ->
                (primaryColor ?: resources.getColorPrimary50()).let { pcl ->
                    binding.conversationsProgressBar.setTrackColor(pcl)
                }
            }
        }}

        // submit new data when notify info
        getConversationViewModel().conversations.collectWhenActive(viewLifecycleOwner) {
            // The unlock value is read when each list arrives; while locked, the incoming list is
            // dropped and an empty one submitted, and the placeholders are left as they were.
            val conversationUnLock = homeViewModel.conversationUnlock.value
            if (!conversationUnLock) {
                getOrCreateConversationsAdapter().submitList(emptyList())
                return@collectWhenActive
            }
            getOrCreateConversationsAdapter().updateConversations(it)
            // Null and empty lists both count as empty: the fast scroller hides and both
            // placeholders show, and a non-empty list reverses that.
            val isNullOrEmpty = it.isNullOrEmpty()
            binding.conversationsFastscroller.beGoneIf(isNullOrEmpty)
            binding.noConversationsPlaceholder.beVisibleIf(isNullOrEmpty)
            binding.noConversationsPlaceholder.text = getString(R.string.no_conversations_found)
            binding.noConversationsPlaceholder2.beVisibleIf(isNullOrEmpty)
        }
        // When the view model reports an empty state the progress bar and
        // noConversationsPlaceholder3 show; otherwise both hide along with
        // noConversationsPlaceholder.
        getConversationViewModel().emptyStateFlow.collectWhenActive(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                binding.conversationsProgressBar.show()
                binding.noConversationsPlaceholder.beVisible()
                binding.noConversationsPlaceholder.beGone()
                binding.noConversationsPlaceholder3.beVisible()
            } else {
                binding.conversationsProgressBar.hide()
                binding.noConversationsPlaceholder.beGone()
                binding.noConversationsPlaceholder3.beGone()
            }
        }

        // Null colors are skipped, keeping the previous highlight; notifyDataSetChanged rebinds
        // every row because the color applies to all of them.
        themeAppModel?.textConversationColor?.let { colorFlow ->
            colorFlow.collectWhenActive(viewLifecycleOwner) { colorPrimary ->
                colorPrimary?.let {
                    getOrCreateConversationsAdapter().apply {
                        highlightColor = it
                        notifyDataSetChanged()
                    }
                }
            }
        }

        // For purchased users the view model's ad item cache is cleared at view creation;
        // refreshProVersion clears the same cache on its event.
        if(AdConfig.getInstance().isPurchased()) {
            getConversationViewModel().clearAdsItemCache()
        }

        binding.layoutPasscodeLock.tvEnableApplicationLock.setOnClickListener {
            openNewActivity(PasscodeLockActivity::class.java)
        }

        binding.layoutPasscodeLock.tvMaybeLater.setOnClickListener {
            // Setting this key hides the card and also lets updatePaymentBanner go past its first
            // early return.
            AppPref.shared().set("key.save_enable_lock_home", true)
            updatePasscodeCard()
        }

        updatePasscodeCard()

        updatePaymentBanner()

        // Fab
        binding.conversationsFab.setOnClickListener {
            openNewConversation()
        }

        binding.noConversationsPlaceholder2.setOnClickListener { openNewConversation() }
        // On unlock the cached list is shown at once and a reload requested; on lock the cached
        // list is cleared only when app password protection is on, otherwise it is still
        // submitted.
        homeViewModel.conversationUnlock.collectWhenActive(viewLifecycleOwner) { unlock ->
            if (unlock) {
                getOrCreateConversationsAdapter().submitList(getConversationViewModel().conversations.value)
                getConversationViewModel().loadConversations(context as FragmentContextWrapper)
            } else {
                if (config.isAppPasswordProtectionOn) {
                    getConversationViewModel().clearConversations()
                } else {
                    getOrCreateConversationsAdapter().submitList(getConversationViewModel().conversations.value)
                }
            }

        }
        // Shows whatever list the view model already holds, so a recreated view is filled before
        // any flow emits.
        getOrCreateConversationsAdapter().submitList(getConversationViewModel().conversations.value)

        binding.layoutPayment.apply {
            ivClosePayment.setDebouncedClickListener {
                binding.layoutPayment.root.beGone()
                // After show_payment is stored as true, updatePaymentBanner returns early and no
                // longer changes the banner.
                AppPref.shared().set("show_payment", true)
            }
            binding.layoutPayment.root.setDebouncedClickListener {
                // The click handler is posted to the main looper instead of running inside the
                // click callback.
                Handler(Looper.getMainLooper()).post(ConversationPaymentClickListener(this@ConversationFragment))
            }
            // The gradient runs from (0,0) to (text width, textSize), so the two colors cross the
            // label diagonally and CLAMP holds the end colors beyond that box. Example: a
            // 200px-wide label at 40px text size gets a gradient from (0,0) to (200,40).
            val textWidth = tvUnlockVip.paint.measureText(tvUnlockVip.text.toString())
            val textShader: Shader = LinearGradient(
                0f, 0f, textWidth, tvUnlockVip.textSize,
                intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#00FFB2")),
                null, Shader.TileMode.CLAMP
            )
            tvUnlockVip.paint.shader = textShader
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContact(event: Events.RefreshContacts) {
        AppLog.i(event.toString())
        if (!event.contacts.isNullOrEmpty()) {
            // Null or empty contact lists are ignored. This handler already runs on the main
            // thread, so runOnUiThread runs the ActivityStarter at once, and does nothing if the
            // fragment has no activity.
            activity?.runOnUiThread(ActivityStarter(19, this@ConversationFragment, event.contacts))
        }
    }

    // update font sizes
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFontSize(event: Events.RefreshFontSize) {
        AppLog.i(event.toString())
        getOrCreateConversationsAdapter().run {
            // The flag is set before notifyDataSetChanged so every rebound row sees it.
            fontSizeChanged = true
            notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: Events.RefreshMessages) {
        AppLog.i(event.toString())
        // Action 2 rebuilds the list without rows whose threadId equals the event conversation's;
        // non-conversation rows cast to null and are kept. Example: [A(thread 1), ad, B(thread 2)]
        // with threadId 2 becomes [A, ad].
        if (2 == event.action) {
            val convAds =  getOrCreateConversationsAdapter()
            event.conversation?.run {
                val data = convAds.currentList
                val newData = ArrayList<ConversationItemModel>()
                data.forEach {
                    if ((it as? ConversationItemModel.ConversationModel)?.conversation?.threadId != threadId) {
                        newData.add(it)
                    }
                }
                convAds.submitList(newData)
            }
        } else if (1 == event.action) {
            val convAds =  getOrCreateConversationsAdapter()
            event.conversation?.run {
                // Action 1 updates the first row with the same threadId in place and notifies only
                // that position; indexOfFirst returns -1 when there is no match, which the range
                // check rejects.
                val position = convAds.currentList.indexOfFirst { item -> (item as? ConversationItemModel.ConversationModel)?.conversation?.threadId == this.threadId }
                if (position in 0 until convAds.currentList.size) {
                    (convAds.currentList[position] as? ConversationItemModel.ConversationModel)?.conversation?.updateData(this)
                    convAds.notifyItemChanged(position)
                }
            }
        }
        // Whatever the action, a full reload follows only while unlocked, so a local edit shows
        // first and is later replaced by the reloaded list.
        if (homeViewModel.conversationUnlock.value) {
            getConversationViewModel().loadConversations(context as FragmentContextWrapper)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProVersion(event: Events.RefreshProVersion) {
        AppLog.i(event.toString())
        getConversationViewModel().clearAdsItemCache()
    }

    /**
     * Leaves the banner untouched unless the lock key is set and show_payment is still false;
     * otherwise it is shown or hidden from remote config and the run count.
     */
    private fun updatePaymentBanner() {
        val isEnableLock = AppPref.shared().preferences.getBoolean("key.save_enable_lock_home", false)
        if (!isEnableLock) {
            return
        }
        val showPayment = AppPref.shared().preferences.getBoolean("show_payment", false)
        if(showPayment) {
            return
        }
        val gpaCountConfigs = AdsUtil.getStringConfigs("show_payment_after_open_app", "10/5")
            .split("/")
        val paAboutScreenToCountOpenApp = AdsUtil.getListToIntConfigs("show_payment_screen_to_count_open")
        // The config string is read as threshold/interval, default "10/5"; a missing or
        // non-numeric part falls back to 10 or 5, so "abc/3" gives 10 and 3.
        val afterOpenAppCount = gpaCountConfigs.getOrNull(0)?.toIntOrNull() ?: 10
        val repeatingScreenOpen = gpaCountConfigs.getOrNull(1)?.toIntOrNull() ?: 5
        val isRemovePa = AdConfig.getInstance().isPurchased()
        // && binds tighter than ||, so a run count in the configured list is enough; otherwise it
        // must exceed the threshold and be a multiple of the interval. With 10/5, counts 15 and 20
        // show the banner and 10 and 12 hide it. An interval of 0 makes % throw
        // ArithmeticException. Purchased users always get it hidden.
        if (!isRemovePa && (paAboutScreenToCountOpenApp.contains(config.appRunCount)
                    || config.appRunCount > afterOpenAppCount
                    && config.appRunCount % repeatingScreenOpen == 0)
        )
            binding.layoutPayment.root.beVisible()
        else binding.layoutPayment.root.beGone()
    }

    @JvmName("conversationViewModelOf") fun getConversationViewModel(): ConversationViewModel {
        return conversationViewModel
    }

    /**
     * The RecyclerView is the only holder of the adapter, so a new view gets a fresh one on first
     * call. This needs a bound view and a host activity that is a BaseSimpleActivity, or the cast
     * throws. Theme colors are read once from the flows' current values; later changes reach the
     * adapter only through the highlightColor collector.
     */
    fun getOrCreateConversationsAdapter(): ConversationsAdsAdapter {
        var currAdapter = binding.conversationsList.adapter
        if (currAdapter == null) {
            val activity = activity as BaseSimpleActivity
            activity.hideKeyboard()
            val secondaryColor50 = themeAppModel?.primaryColor50?.value
            val primaryColor = themeAppModel?.primaryColor?.value
            currAdapter = ConversationsAdsAdapter(activity, binding.conversationsList, {
                // The first callback rebuilds every row; the second opens ThreadActivity for a
                // tapped conversation row and ignores other item types.
                getOrCreateConversationsAdapter().notifyDataSetChanged()
            }, { item ->
                (item as? ConversationItemModel.ConversationModel)?.conversation?.let { conversation ->
                    val intent = Intent(context, ThreadActivity::class.java)
                    intent.putExtra("thread_id", conversation.threadId)
                    intent.putExtra("thread_title", conversation.title)
                    // Carries the unlockByPurchase value as it stands at tap time.
                    intent.putExtra("was_protection_handled", homeViewModel.unlockByPurchase.value)
                    intent.putExtra("open_thread_conversation", true)
                    startActivity(intent)
                }
            }, secondaryColor50, primaryColor)

            binding.conversationsList.adapter = currAdapter
            // The entry animation is scheduled only when the adapter is first created and system
            // animations are enabled.
            if (activity.areSystemAnimationsEnabled) {
                binding.conversationsList.scheduleLayoutAnimation()
            }

        }
        return currAdapter as ConversationsAdsAdapter
    }


    fun openNewConversation() {
        activity?.hideKeyboard()
        Intent(context, NewConversationActivity::class.java).run {
            putExtra("open_new_conversation", true)
            startActivity(this)
        }
    }

    private fun updateMenuItems() {
        binding.toolBarMessage.menu?.run {
            // Each item's visibility follows its config flag; a missing id gives null and changes
            // nothing.
            findItem(R.id.show_recycle_bin)?.isVisible = config.useRecycleBin
            findItem(R.id.show_archived)?.isVisible = config.isArchiveAvailable
        }
    }

    private fun initMenuToolbar() {
        binding.toolBarMessage.run {
            // The menu must be inflated before updateMenuItems, which looks items up by id.
            inflateMenu(R.menu.menu_main)
            setOnMenuItemClickListener(ConversationMenuListener(this@ConversationFragment))
            updateMenuItems()
        }
    }

    private fun updatePasscodeCard() {
        val isEnableLock = AppPref.shared().preferences.getBoolean("key.save_enable_lock_home", false)
        // The card shows only while the lock key is unset and app password protection is off;
        // tapping Maybe later or turning protection on hides it.
        if (!isEnableLock && !config.isAppPasswordProtectionOn)
            binding.layoutPasscodeLock.root.beVisible()
        else binding.layoutPasscodeLock.root.beGone()
    }

}
