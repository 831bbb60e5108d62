/*
 * Runs the theme explore screen: a three-column category grid above a paged theme grid of six
 * spans, both fed by a view model scoped to the host activity. onViewCreated sets everything up in
 * order. It registers with the default EventBus, preloads an interstitial and builds both
 * adapters. It then collects the view model's flows for categories, paged themes, online state and
 * the DIY loading state, plus a back-stack flag that opens a rating sheet. Opening a theme preview
 * or the user's themes goes through actionWithAds, so the interstitial comes first, and the ad
 * item cache is cleared on purchase or on a pro-version event.
 */
package com.android.messenger.color.app.fragments.main.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.messenger.color.app.fragments.payment_dialog.PaymentDialogFragment
import com.android.messenger.color.app.fragments.rate.RatingBottomSheet
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.safeNavigateId
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.showToast
import com.google.android.material.appbar.MaterialToolbar
import billing.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchResultBinding
import databinding.NewThemeExploreBinding
import app.ui.HomeToEditThemeAction
import app.ui.HomeToOldThemeExploreAction
import app.ui.HomeToPreviewThemeDownloadAction
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import payment.dialog.PaymentDialogListener
import res.R
import app.theme.section.ThemeListAdapter
import app.theme.section.ThemeSpacingDecoration
import app.theme.section.ThemeSpanSizeLookup

/**
 * Hilt injects interAdService before the view is created, and onViewCreated relies on it being
 * set.
 */
@AndroidEntryPoint
class NewThemeExploreFragment : Hilt_NewThemeExploreFragment<NewThemeExploreBinding>(), PaymentDialogListener {

    /**
     * activityViewModels returns the same instance for as long as the activity lives, so
     * activeState and cached themes persist when this view is destroyed and rebuilt.
     */
    private val viewModel: NewThemeExploreViewModel by activityViewModels()

    /**
     * Both adapters are assigned in onViewCreated; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryAdapter: ThemeListAdapter
    lateinit var newThemeExploreAdapter: ThemeExploreAdapter2

    /**
     * The bus is kept so onDestroyView can unregister it, and it stays null until onViewCreated
     * first runs.
     */
    @JvmField
    var eventBus: EventBus? = null

    @Inject
    lateinit var interAdService: InterAdService

    /**
     * The same screen name goes to both loadInterAd and showInter, so the preloaded ad and the
     * shown ad share one key.
     */
    override val screen: String get() {
        return "new_explore_screen"
    }

    override val layoutRes: Int get() {
        return R.layout.fragment_new_theme_explore
    }

    /**
     * The layout is inflated with attachToRoot false, so the caller adds the root to the
     * container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewThemeExploreBinding {
        val root = inflater.inflate(R.layout.fragment_new_theme_explore, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.layout_no_network
        val noNetworkView = ViewBindings.findChildViewById<View>(root, missingId)
        if (noNetworkView != null) {
            // The no-network child is wrapped in its own binding so that secondaryView can be
            // reached later for its click listener and tint.
            val layoutNoNetwork = SearchResultBinding.bindNetworkError(noNetworkView)
            missingId = R.id.main_holder
            if (ViewBindings.findChildViewById<LinearLayout>(root, missingId) != null) {
                missingId = R.id.progress
                if (ViewBindings.findChildViewById<ProgressBar>(root, missingId) != null) {
                    missingId = R.id.rv_category
                    val rvCategory = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                    if (rvCategory != null) {
                        missingId = R.id.rv_topic_theme
                        val rvTopicTheme = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                        if (rvTopicTheme != null) {
                            missingId = R.id.toolbar_explore
                            val toolbarExplore = ViewBindings.findChildViewById<MaterialToolbar>(root, missingId)
                            if (toolbarExplore != null) {
                                missingId = R.id.view_loading
                                val viewLoading = ViewBindings.findChildViewById<RelativeLayout>(root, missingId)
                                if (viewLoading != null) {
                                    binding = NewThemeExploreBinding(
                                        root as ConstraintLayout,
                                        layoutNoNetwork,
                                        rvCategory,
                                        rvTopicTheme,
                                        toolbarExplore,
                                        viewLoading
                                    )
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, which names the missing view
        // in the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This unregister pairs with the register in onViewCreated, so each view lifetime holds
        // one registration, and the ?. skips the call if no view was ever created.
        eventBus?.unregister(this)
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        statusBarInsets: Insets?,
        navigationBarInsets: Insets?,
        keyboardInsets: Insets,
    ) {
        // The status bar height becomes the top margin and the bottom margin is forced to 0; for
        // example, a top inset of 63 gives topMargin 63, and null gives 0. Keyboard insets are
        // ignored.
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams

        params.topMargin = statusBarInsets?.top ?: 0
        params.bottomMargin = 0

        // Assigning the params back requests a new layout with the updated margins.
        rootView.layoutParams = params

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventBus = EventBus.getDefault()
        this.eventBus = eventBus
        try {
            eventBus.register(this)
        } catch (e: Exception) {
        }
        // The ad is preloaded here so it can be ready when actionWithAds later shows the same
        // placement.
        interAdService.loadInterAd(
            requireContext(),
            screen,
            "inter_select_new_theme_explore",
            "ca-app-pub-0000000000000000/0000000000"
        )
        // Tags DEFAULT_CATEGORY and NEW_THEME both open the old explore screen. For DIY_THEME, the
        // state is set to LOADING before getThemeActive, so the overlay appears at once, and the
        // activeStateFlow collector below handles the result. Any other tag only shows a toast.
        categoryAdapter = ThemeListAdapter { tag: String ->
            when (tag) {
                "DEFAULT_CATEGORY", "NEW_THEME" -> {
                    pushActionEvent("click", "btn_new_theme_category")
                    findNavController().navigate(HomeToOldThemeExploreAction())
                }

                "DIY_THEME" -> {
                    pushActionEvent("click", "btn_diy_theme")
                    viewModel.activeState.value = LoadThemActiveState.LOADING
                    viewModel.getThemeActive()
                }

                else -> {
                    showToast(getString(R.string.please_select_destination))
                }
            }
        }
        // The category grid uses three equal columns.
        binding.rvCategory.layoutManager = GridLayoutManager(context, 3)
        binding.rvCategory.adapter = categoryAdapter
        viewModel.categories.collectWhenActive(viewLifecycleOwner) { categories ->
            categoryAdapter.submitList(categories)
        }

        // numberColumns is read from a resource, so it can vary by configuration. It is passed to
        // both the span lookup and the spacing decoration so the two agree.
        val numberColumns = resources.getInteger(R.integer.spanCountItemNewTheme)

        // The accent color is the theme model's primary color, falling back to the resource
        // primary. The three callbacks handle a category click, a theme click (which runs behind
        // the interstitial) and opening the payment dialog as a child fragment.
        newThemeExploreAdapter = ThemeExploreAdapter2(
            viewModel,
            themeAppModel?.primaryColor?.value ?: resources.getColorPrimary(), {
                pushActionEvent("click", "btn_new_theme_category_${it.categoryId}")
                findNavController().navigate(HomeToOldThemeExploreAction())
            }, { theme ->
                pushActionEvent("click", "btn_new_theme_theme_detail_${theme.theme.categoryId}")
                actionWithAds {
                    findNavController().navigate(
                        HomeToPreviewThemeDownloadAction(theme)
                    )
                }
            }, {
                val paymentDialog = PaymentDialogFragment()
                paymentDialog.show(childFragmentManager, "")
            })

        // The grid has six spans, and ThemeSpanSizeLookup decides how many of them each item
        // takes.
        val spanCount = 6
        val adapterThemePost = newThemeExploreAdapter
        binding.rvTopicTheme.layoutManager = GridLayoutManager(context, spanCount)
        binding.rvTopicTheme.adapter = adapterThemePost

        val gridLayoutManager = binding.rvTopicTheme.layoutManager
        (gridLayoutManager as GridLayoutManager).spanSizeLookup = ThemeSpanSizeLookup(this, numberColumns)

        binding.rvTopicTheme.addItemDecoration(ThemeSpacingDecoration(viewModel, numberColumns))

        // collectLatest cancels a pending suspended submitData when newer PagingData arrives, and
        // the job ends with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.themeList.collectLatest {
                adapterThemePost.submitData(it)
            }
        }

        // Every true emission starts another sync and shows both lists; false hides them behind
        // the no-network layout.
        viewModel.onlineState.collectWhenActive(viewLifecycleOwner) {
            if (it) {
                viewModel.syncThemeDataNetwork(context)
                binding.layoutNoNetwork.root.beGone()
                binding.rvCategory.beVisible()
                binding.rvTopicTheme.beVisible()
            } else {
                binding.layoutNoNetwork.root.beVisible()
                binding.rvTopicTheme.beGone()
                binding.rvCategory.beGone()
            }
        }

        binding.toolbarExplore.inflateMenu(R.menu.menu_explore)
        // Returning true marks the click as handled at once, while the navigation and its event
        // wait for the interstitial callback.
        binding.toolbarExplore.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.open_my_themes -> {
                    actionWithAds {
                        findNavController().navigate(R.id.action_homeFragment_to_myThemeFragment)
                        pushActionEvent("select", "btn_my_theme")
                    }
                    true
                }

                else -> false
            }
        }

        // The context can be null once the fragment is detached, and in that case apply skips
        // openNetwork.
        binding.layoutNoNetwork.secondaryView.setDebouncedClickListener {
            context?.apply { openNetwork() }
        }

        // The button is tinted only when the theme model supplies a color; otherwise its
        // background keeps its own color.
        themeAppModel?.primaryColor?.value?.let {
            binding.layoutNoNetwork.secondaryView.background.applyColorFilter(
                it
            )
        }

        viewModel.activeStateFlow.collectWhenActive(viewLifecycleOwner) { state ->
            when (state) {
                LoadThemActiveState.LOADING -> {
                    binding.viewLoading.beVisible()
                }

                LoadThemActiveState.SUCCESS -> {
                    // activeState is reset to INIT before navigating, so a later collection of the
                    // flow, for example after returning to this screen, does not navigate again.
                    // If activeTheme is null, only the overlay is hidden.
                    viewModel.activeState.value = LoadThemActiveState.INIT
                    viewModel.activeTheme?.let {
                        findNavController().navigate(HomeToEditThemeAction(it))
                    }
                    binding.viewLoading.beGone()
                }

                else -> {
                    binding.viewLoading.beGone()
                }
            }
        }
        // A purchase that already exists when the view is created clears the ad items at once;
        // purchases made later arrive through refreshProVersion.
        if (AdConfig.getInstance().isPurchased) {
            viewModel.clearAdsItemCache()
        }

        // The flag comes from the current back stack entry's saved state, and a true value there
        // opens the rating sheet. When there is no entry, nothing is collected.
        findNavController().currentBackStackEntry?.savedStateHandle?.getStateFlow(
            "show_rate", false
        )?.collectWhenActive(viewLifecycleOwner) {
            if (it) {
                val sheet = RatingBottomSheet.newInstance(
                    themeAppModel?.primaryColor?.value ?: resources.getColorPrimary()
                )
                sheet.show(childFragmentManager, "RatingBottomSheetFragment")
                // The flag is reset to false after the sheet is shown, so one request shows it only once.
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    "show_rate", false
                )
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view model call runs there.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun refreshProVersion(event: Events.RefreshProVersion) {
        AppLog.i("$event")
        viewModel.clearAdsItemCache()
    }

    /**
     * This payment dialog callback and openPrivacyPolicy both open the same web view destination,
     * passing a title and a url under the keys "title" and "url".
     */
    override fun openTermsOfUse() {
        val title = getString(R.string.term_of_use)
        val bundle = Bundle().apply {
            putString("title", title)
            putString("url", "https://legal.example/terms-of-use")
        }
        findNavController().safeNavigateId(R.id.action_homeFragment_to_webViewFragment, bundle)
    }

    override fun openPrivacyPolicy() {
        val title = getString(R.string.privacy_policies)
        val bundle = Bundle().apply {
            putString("title", title)
            putString("url", "https://legal.example/privacy-policy")
        }
        findNavController().safeNavigateId(R.id.action_homeFragment_to_webViewFragment, bundle)
    }

    // Runs the action after the interstitial; without an activity it runs at once.
    private fun actionWithAds(action: () -> Unit) {
        activity?.let {
            interAdService.showInter(
                it,
                screen,
                "inter_select_new_theme_explore",
                "ca-app-pub-0000000000000000/0000000000"
            ) { action() }
        } ?: action()
    }
}
