/*
 * Shows the list of languages from the injected repository with the default one preselected, and
 * uses a remote config flag to put a native ad in either a large or a small container. Ad loading
 * starts in onCreate, before any view exists. onViewCreated then observes the shared ad state and
 * updates whichever container was chosen. The two view models are activity-scoped, so their state
 * is shared with other fragments in the same activity. This lets the start-screen native ad and
 * the interstitial be preloaded here for later screens. Pressing Next saves the chosen locale and
 * replaces this page with the theme chooser.
 */
package com.android.messenger.color.app.fragments.language

import app.language.picker.LanguageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.android.messenger.color.R
import com.android.messenger.color.app.fragments.started_new.StartedNewViewModel
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.analytics.setUserProperty
import com.android.messenger.color.app.fragments.started_theme.StartedChooseThemeFragment
import com.android.messenger.color.core.utility.extensions.replacePage
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLanguageNewBinding
import javax.inject.Inject
import repository.LanguageRepository

@AndroidEntryPoint
class LanguageNewFragment : Hilt_LanguageNewFragment<FragmentLanguageNewBinding>() {

    @Inject
    lateinit var languageModel: LanguageRepository

    /**
     * Activity scope lets an ad load started in onCreate outlive view recreation and reach other
     * fragments.
     */
    private val languageViewModel: LanguageViewModel by activityViewModels()

    private lateinit var adapterNewLanguage: LanguageAdapter

    private val startedNewViewModel: StartedNewViewModel by activityViewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_language

    override val screen: String
        get() = "language_start_screen"

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this flag is off, no load starts here, and the containers only show whatever state
        // the shared view model already holds.
        if (AdsUtil.getBooleanConfigs("load_native_in_screen")) {
            // The same flag decides which container onViewCreated shows, so the layout and the ad
            // request stay paired.
            if (AdsUtil.getBooleanConfigs("enable_native_language_page")) {
                languageViewModel.loadNative(
                    "enable_native_language_page", "language_start_screen", null
                )
            } else {
                languageViewModel.loadNative(
                    "enable_small_native_language_page",
                    "language_start_screen",
                    "ca-app-pub-0000000000000000/0000000000",
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapterNewLanguage = LanguageAdapter(1)
        binding.rvLanguageList.adapter = adapterNewLanguage

        val list = languageModel.languages
        adapterNewLanguage.submitList(list)

        // indexOfFirst returns -1 when no entry is marked default or the list is empty, and that
        // value is passed to the adapter unchanged.
        val defaultPosition = list.indexOfFirst { it.isDefault }
        adapterNewLanguage.setSelectedPosition(defaultPosition)

        // With an empty list, no container is toggled, nothing is observed and nothing is
        // preloaded, but Next still works.
        if (list.isNotEmpty()){
            if (AdsUtil.getBooleanConfigs("enable_native_language_page")){
                binding.nativeContainerSmall.root.beGone()
                binding.nativeContainer.root.beVisible()
            } else {
                binding.nativeContainer.root.beGone()
                binding.nativeContainerSmall.root.beVisible()
            }
            // The block is tied to viewLifecycleOwner, so each emission updates the binding of the
            // current view.
            languageViewModel.nativeAdState.collectWhenActive(
                viewLifecycleOwner,
            ) { uiState ->
                when (uiState.state) {
                    // The flag is read again on every emission, so each branch only changes the
                    // container made visible above.
                    State.LOAD_SUCCESS -> {
                        if (AdsUtil.getBooleanConfigs("enable_native_language_page")){
                            binding.nativeContainer.nativeView.beVisible()
                            binding.nativeContainer.shimmerContainer.beGone()
                            // The cast assumes a successful state always carries a NativeAd. Any
                            // other data type would throw a ClassCastException here.
                            binding.nativeContainer.nativeView.populateAds(uiState.data as NativeAd)
                        } else {
                            binding.nativeContainerSmall.nativeView.beVisible()
                            binding.nativeContainerSmall.shimmerContainer.beGone()
                            binding.nativeContainerSmall.nativeView.populateAds(uiState.data as NativeAd)
                        }
                    }

                    State.LOADING -> {
                        if (AdsUtil.getBooleanConfigs("enable_native_language_page")){
                            binding.nativeContainer.nativeView.beGone()
                            binding.nativeContainer.shimmerContainer.beVisible()
                        } else {
                            binding.nativeContainerSmall.nativeView.beGone()
                            binding.nativeContainerSmall.shimmerContainer.beVisible()
                        }
                    }

                    else -> {
                        binding.nativeContainer.root.beGone()
                        binding.nativeContainerSmall.root.beGone()
                    }
                }
            }

            // Preloads the start-page native ad only when that screen is enabled and ads are not
            // set to load inside each screen.
            if ( AdsUtil.getBooleanConfigs("enable_show_language_and_started_screen") && !AdsUtil.getBooleanConfigs("load_native_in_screen")){
                startedNewViewModel.loadNative("enable_native_start_page", null)
            }

            // The context check skips the interstitial preload if the fragment is no longer
            // attached.
            if (!AdsUtil.getBooleanConfigs("load_inter_start_in_screen")){
                context?.let { startedNewViewModel.loadInterstitial(it) }
            }
        }

        binding.ivNext.setOnClickListener {
            // The locale is read when the button is clicked, so the latest selection is applied
            // before navigation.
            val locale = adapterNewLanguage.getSelectedLocale()
            languageViewModel.setLocale(locale)
            replacePage(
                StartedChooseThemeFragment(), setAnimation = true
            )
            pushActionEvent("click", "btn_next")

            context?.setUserProperty("first_user_state", "first_language")
        }

    }

    /**
     * The binding is stored in the inherited field before it is returned, so onViewCreated can use
     * binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLanguageNewBinding {
        binding = FragmentLanguageNewBinding.bind(
            inflater.inflate(
                R.layout.fragment_language_new,
                container,
                false
            )
        )
        return binding
    }

}
