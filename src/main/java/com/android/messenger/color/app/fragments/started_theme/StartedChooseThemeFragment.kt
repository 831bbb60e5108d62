/*
 * Runs the onboarding screen where the user pages through themes in a carousel and then moves on
 * to the default-app page. onViewCreated sets up the ViewPager2 and collects the view model's
 * flows: the theme list fills the adapter, two ad flows drive the native ad container, and the
 * download state drives the next button, the progress view and navigation. A next click resolves
 * the selected theme and either marks the default theme or starts a download. The result comes
 * back through downloadState. Navigation runs through actionWithAds, and the page callback
 * registered in onViewCreated is removed in onDestroyView.
 */
package com.android.messenger.color.app.fragments.started_theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import adapters.ChooseThemeAdapter
import app.ui.binding.FragmentStartedChooseThemeBinding
import app.resources2.BoolRes
import app.resources2.DimenRes
import app.resources2.Layout
import app.theme.ThemePageChangeListener
import kotlin.math.abs

import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.analytics.setUserProperty
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.replacePage

import com.google.android.gms.ads.nativead.NativeAd

import dagger.hilt.android.AndroidEntryPoint

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
class StartedChooseThemeFragment : Hilt_StartedChooseThemeFragment<ViewBinding>() {

    override val layoutRes = Layout.fragment_started_choose_theme
    /**
     * actionWithAds passes this name to showInter, and the interstitial preload at the end of
     * onViewCreated passes the same text as a literal.
     */
    override val screen = "started_choose_theme_screen"

    @Inject
    lateinit var interAdService: InterAdService

    lateinit var chooseThemeAdapter: ChooseThemeAdapter
    val viewModel: StartChooseThemeViewModel by viewModels()

    /**
     * This is a fragment field, not a view field, so once set it also stops the jump to
     * INITIAL_PAGE on a recreated view while this fragment instance lives.
     */
    private val isFirstPageShown = AtomicBoolean(false)

    /**
     * The listener is kept in a field so the same instance registered in onViewCreated can be
     * unregistered in onDestroyView.
     */
    private val pageChangeCallback =
        ThemePageChangeListener(this)

    /**
     * The cast holds because inflateBinding creates this binding type.
     */
    private val requireThemeBinding: FragmentStartedChooseThemeBinding
        get() = binding as FragmentStartedChooseThemeBinding

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentStartedChooseThemeBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //load ads
        if(AdsUtil.getBooleanConfigs("enable_native_start_theme_page")) {
            // The native ad starts loading in onCreate, before any view exists, and the result
            // reaches the screen through nativeAdState, collected in onViewCreated.
            viewModel.loadNative(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireThemeBinding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chooseThemeAdapter = ChooseThemeAdapter(this)

        val viewPager2 = requireThemeBinding.viewPager2
        viewPager2.apply {
            adapter = chooseThemeAdapter
            // Three pages on each side stay bound, so the neighbouring cards shown through the
            // side padding are already laid out. Turning off clipping lets them draw outside the
            // pager's own bounds.
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false
        }

        // The pager's first child is taken as its inner RecyclerView, and its side padding makes
        // the neighbouring pages peek in. If the child is not a RecyclerView, the as? cast gives
        // null and this?.apply skips the padding.
        with(viewPager2.getChildAt(0) as? RecyclerView) {
            val padding =
                viewPager2.resources.getDimensionPixelSize(DimenRes.margin_choose_theme)
            this?.apply {
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        viewModel.readOnlyThemes.collectWhenActive(
            viewLifecycleOwner
        ) { themeList ->
            chooseThemeAdapter.apply {
                // Each emission replaces the whole list and rebuilds every page with a single
                // notify.
                items.clear()
                items.addAll(themeList)
                // ✅ Notify adapter once with all items
                notifyDataSetChanged()
            }

            // Move to first page only once when the data is ready
            if (themeList.isNotEmpty() && !isFirstPageShown.getAndSet(true)) {
                requireThemeBinding.viewPager2.post {
                    requireThemeBinding.viewPager2.setCurrentItem(INITIAL_PAGE, true)
                }
            }

        }

        viewPager2.registerOnPageChangeCallback(pageChangeCallback)

        val compositeTransformer = CompositePageTransformer()
        val isTablet = resources.getBoolean(BoolRes.is_tablet)
        // These are the pixel values passed to MarginPageTransformer: a wider gap on tablets, a
        // narrower one elsewhere.
        val margin = if (isTablet) {
            108
        } else {
            36
        }
        compositeTransformer.addTransformer(MarginPageTransformer(margin))
        // The centred page (position 0) gets scale 1.0, a page halfway out (0.5) gets 0.925, and a
        // side page (±1) gets 0.85.
        compositeTransformer.addTransformer { page, position -> page.scaleY = 0.85f + (1 - abs(position)) * 0.15f }
        viewPager2.setPageTransformer(compositeTransformer)
        // Both this collector and the else branch below set the root's visibility, so whichever
        // emits last decides.
        viewModel.adUiState.collectWhenActive(viewLifecycleOwner) { show ->
            requireThemeBinding.nativeContainerSmall.root.isVisible = show
        }

        //load ads
        viewModel.nativeAdState.collectWhenActive(viewLifecycleOwner) { uiState ->
            val adBinding = requireThemeBinding.nativeContainerSmall
            // While loading, the shimmer replaces the ad view. On success they swap. Any other
            // state hides the whole container.
            when(uiState.state) {
                State.LOADING -> {
                    adBinding.nativeView.beGone()
                    adBinding.shimmerContainer.beVisible()
                }
                State.LOAD_SUCCESS -> {
                    adBinding.nativeView.beVisible()
                    adBinding.shimmerContainer.beGone()
                    // On success the payload is cast to NativeAd before the ad view is filled.
                    adBinding.nativeView.populateAds(uiState.data as NativeAd)
                }
                else -> {
                    adBinding.root.beGone()
                }
            }
        }

        requireThemeBinding.ivNext.setDebouncedClickListener {
            // save property
            AppPref.shared().set("key.choose_theme", true)
            val currentPostion = viewModel.selectedIndex.value
            // selectedIndex indexes the theme list, and a null entry makes the click do nothing
            // beyond saving the flag.
            val selectedPage = viewModel.readOnlyThemes.value[currentPostion]

            selectedPage?.let {
                // A themeId of -1 needs no download: the DEFAULT_THEME state goes straight to the
                // collector below, which navigates.
                if(it.theme.themeId == -1L) {
                    viewModel.downloadState.value = DownloadThemeState.DEFAULT_THEME
                }else {
                    viewModel.downloadTheme(it)
                }
            }
        }

        viewModel.downloadState.collectWhenActive(viewLifecycleOwner) { state ->
            val binding = requireThemeBinding
            when (state) {
                // A finished download moves on to the default-app page, like the default theme.
                DownloadThemeState.DOWNLOAD_SUCCESS -> {
                    binding.ivNext.beVisible()
                    binding.downloadProgress.beGone()
                    // The state goes back to INIT once handled, so the flow no longer holds the
                    // success value.
                    viewModel.downloadState.value = DownloadThemeState.INIT
                    // start default fragment
                    actionWithAds {
                        replacePage(StartedDefaultAppFragment(), clearBackStack = true)
                        pushActionEvent("click", "btn_next_start_default")
                        context?.let { context->
                            setUserProperty(context, "first_user_state", "first_started")
                        }
                    }
                }
                // A failed download only restores the button, so the user can try again.
                DownloadThemeState.DOWNLOAD_FAIL -> {
                    binding.ivNext.beVisible()
                    binding.downloadProgress.beGone()
                    viewModel.downloadState.value = DownloadThemeState.INIT
                }
                // Unlike the success branch, this one leaves the state at DEFAULT_THEME and sets
                // no first_user_state property.
                DownloadThemeState.DEFAULT_THEME -> {
                    // start default fragment
                    actionWithAds {
                        replacePage(StartedDefaultAppFragment(), clearBackStack = true)
                        pushActionEvent("click", "btn_next_start_default")
                    }
                }
                DownloadThemeState.DOWNLOAD -> {
                    // The next button stays hidden during the download, so it cannot be tapped
                    // again.
                    binding.ivNext.beGone()
                    binding.downloadProgress.beVisible()
                }
                DownloadThemeState.INIT -> {
                    // Only the progress view is hidden here, and the next button keeps whatever
                    // visibility an earlier branch gave it.
                    binding.downloadProgress.beGone()
                }
            }
        }
        // The interstitial for this screen is preloaded under the same config key that
        // actionWithAds later passes to showInter. This only happens while a context is attached.
        context?.let {
            interAdService.loadInterAd(
                it,
                "started_choose_theme_screen",
                "enable_inter_ads_start_page_theme",
                "ca-app-pub-0000000000000000/0000000000"
            )
        }
    }

    /**
     * With an activity attached, the action goes to showInter as a callback and runs only when
     * showInter calls it. Without an activity, it runs at once.
     */
    private fun actionWithAds(
        action: () -> Unit
    ) {
        val activity = activity
        if (activity != null) {
            interAdService.showInter(
                activity,
                screen,
                "enable_inter_ads_start_page_theme",
                "ca-app-pub-0000000000000000/0000000000",
                {
                    action()
                }
            )
        } else {
            action()
        }
    }

    companion object {
        /**
         * This is the page the pager scrolls to after the first non-empty theme list arrives.
         */
        const val INITIAL_PAGE = 0
    }
}
