/*
 * Shows the language list from the repository with its default entry preselected, and a native ad
 * in either a large or a small container, chosen by the "enable_native_language_page" config.
 * onCreate may start the ad load on the activity-scoped view model, and onViewCreated collects
 * that model's state to switch between shimmer, populated ad and hidden containers. onViewCreated
 * also preloads ads for the next screen. Tapping next sends the adapter's selected locale to the
 * view model and replaces this page with StartedNewFragment.
 */
package com.android.messenger.color.app.fragments.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.android.messenger.color.app.fragments.started_new.StartedNewViewModel
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLanguageBinding
import javax.inject.Inject
import repository.LanguageRepository
import app.language.picker.LanguageItem2
import app.language.picker.LanguageAdapter
import resources.R
import com.android.messenger.color.app.fragments.started_new.StartedNewFragment
import com.android.messenger.color.core.analytics.setUserProperty
import com.android.messenger.color.core.utility.extensions.replacePage

@AndroidEntryPoint
class LanguageFragment :
    Hilt_LanguageFragment<FragmentLanguageBinding>() {
    override val layoutRes: Int
        get() = R.layout.fragment_language

    override val screen: String
        get() = "language_start_screen"

    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    private val viewModel: LanguageViewModel by activityViewModels()
    private val startedViewModel: StartedNewViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad is requested here only when "load_native_in_screen" is on; otherwise this
        // fragment starts no load and only observes the state the view model already holds.
        if (AdsUtil.getBooleanConfigs("load_native_in_screen")) {
            if (AdsUtil.getBooleanConfigs("enable_native_language_page")) {
                // The large variant passes no ad unit id, while the small variant passes an
                // explicit one.
                viewModel.loadNative("enable_native_language_page", screen, null)
            } else {
                viewModel.loadNative("enable_small_native_language_page", screen, "ca-app-pub-0000000000000000/0000000000")
            }
        }
    }

    @Inject
    lateinit var languageModel: LanguageRepository

    /**
     * Assigned in initAdapterLanguage from onViewCreated, which must run before the next button's
     * click listener reads it.
     */
    lateinit var adapterLanguage: LanguageAdapter

    private fun initAdapterLanguage() {
        adapterLanguage = LanguageAdapter(INITIAL_POSITION)
        binding.rvLanguageList.adapter = adapterLanguage
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initAdapterLanguage()
        val language: List<LanguageItem2> = languageModel.languages
        adapterLanguage.submitList(language)
        // indexOfFirst gives -1 when no item is marked default or the list is empty, and that
        // value goes straight to setSelectedPosition.
        val position =
            language.indexOfFirst {
                it.isDefault
            }
        adapterLanguage.setSelectedPosition(position)
        // With an empty list, no ad containers are toggled, no state is collected and nothing is
        // preloaded; only the next button is wired.
        if (language.isNotEmpty()) {
            // The same flag is read again on every emission below, so the visible container and
            // the branch that fills it both depend on it.
            if (AdsUtil.getBooleanConfigs("enable_native_language_page")) {
                binding.nativeContainerSmall.root.beGone()
                binding.nativeContainer.root.beVisible()
            } else {
                binding.nativeContainer.root.beGone()
                binding.nativeContainerSmall.root.beVisible()
            }
            // Collected against viewLifecycleOwner, so updates are tied to the view that binding
            // belongs to rather than to the fragment.
            viewModel.nativeAdState
                .collectWhenActive(viewLifecycleOwner) { uiState ->
                    val binding = binding
                    // LOADING shows the shimmer, LOAD_SUCCESS shows and fills the ad, and any
                    // other state hides both containers completely.
                    when (uiState.state) {
                        State.LOADING -> {
                            if (AdsUtil.getBooleanConfigs("enable_native_language_page")) {
                                binding.nativeContainer.nativeView.beGone()
                                binding.nativeContainer.shimmerContainer.beVisible()
                            } else {
                                binding.nativeContainerSmall.nativeView.beGone()
                                binding.nativeContainerSmall.shimmerContainer.beVisible()
                            }
                        }
                        State.LOAD_SUCCESS -> {
                            if (AdsUtil.getBooleanConfigs("enable_native_language_page")) {
                                binding.nativeContainer.nativeView.beVisible()
                                binding.nativeContainer.shimmerContainer.beGone()
                                // The cast to NativeAd? accepts null but throws ClassCastException
                                // for a non-null value of another type.
                                binding.nativeContainer.nativeView.populateAds(uiState.data as NativeAd?)
                            } else {
                                binding.nativeContainerSmall.nativeView.beVisible()
                                binding.nativeContainerSmall.shimmerContainer.beGone()
                                binding.nativeContainerSmall.nativeView.populateAds(uiState.data as NativeAd?)
                            }
                        }
                        else -> {
                            binding.nativeContainer.root.beGone()
                            binding.nativeContainerSmall.root.beGone()
                        }
                    }
                }
            // The start page's native ad is preloaded here only when the combined language and
            // started flow is enabled and per-screen loading is off.
            if (AdsUtil.getBooleanConfigs("enable_show_language_and_started_screen")) {
                if (!AdsUtil.getBooleanConfigs("load_native_in_screen")) {
                    startedViewModel.loadNative("enable_native_start_page", null)
                }
            }
            // When the interstitial is not loaded on its own screen it is preloaded now; a
            // detached fragment has no context and skips it.
            if (!AdsUtil.getBooleanConfigs("load_inter_start_in_screen")) {
                context?.let { startedViewModel.loadInterstitial(it) }
            }
        }
        binding.ivNext.setOnClickListener {
            // Read at click time, so it reflects the user's latest tap in the list.
            val locale = adapterLanguage.getSelectedLocale()
            viewModel.setLocale(locale)

            replacePage(
                StartedNewFragment().apply { arguments = Bundle() }, setAnimation = true
            )

            pushActionEvent("click", "btn_next")

            // Skipped when context is null.
            context?.setUserProperty("first_user_state", "first_language")
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentLanguageBinding {
        // The base class's binding property is set before it is returned, and attachToParent is
        // false, so the root is not added to viewGroup here.
        binding = FragmentLanguageBinding.inflate(inflater, viewGroup, false)
        return binding
    }

    companion object {
        /**
         * Only the adapter's starting index; onViewCreated replaces it with the default language's
         * position.
         */
        const val INITIAL_POSITION = 0
    }
}
