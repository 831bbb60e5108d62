/*
 * Sets up the my-themes screen with these parts: a three-tab view pager linked to a tab layout,
 * and a back button that pops the navigation stack. It also makes a one-time jump to a page stored
 * in preferences. A rating sheet is shown when this back stack entry's "show_rate" flag turns
 * true. The flag is reset after the sheet is shown, and onPause clears the same key on the
 * previous entry.
 */
package com.android.messenger.color.app.fragments.my_theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.android.messenger.color.app.fragments.rate.RatingBottomSheet
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.helpers.setNavigationBackClick
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentMyThemeBinding
import res.R
import app.theme.ui.PageThemeTabListener

class MyThemesFragment : BaseViewBindingFragment<FragmentMyThemeBinding>() {

    override val layoutRes: Int = R.layout.fragment_my_theme

    override val screen = "my_theme_screen"
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyThemeBinding {
        binding = FragmentMyThemeBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentMyThemeBinding

        // Viewpager
        binding.viewPager.adapter = activity?.let { MyThemePagerAdapter(it) }

        // Tab layout
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = getString(
                when (position) {
                    // The labels follow pager position: 0 is Used, 1 is Downloaded, and every
                    // other position is Custom.
                    0 -> R.string.tab_used
                    1 -> R.string.tab_downloaded
                    else -> R.string.tab_custom
                }
            )
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(PageThemeTabListener())

        binding.toolbar.setNavigationBackClick({
            findNavController().popBackStack()
        })

        // Open the requested page once, then reset the stored page
        val tab = AppPref.shared().preferences.getInt("key_page_theme", 1)
        // A missing key reads as 1, which differs from defaultTab 0, so the pager opens Downloaded
        // and 0 is written. With a stored 2, Custom opens without animation and 0 is written. The
        // next visit then stays on Used.
        if (tab != defaultTab) {
            binding.viewPager.setCurrentItem(tab, false)
            AppPref.shared().set("key_page_theme", defaultTab)
        }

        // Watches the "show_rate" flag on this screen's own entry, which defaults to false, and
        // ties collection to the view lifecycle owner.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getStateFlow("show_rate", false)
                .collectWhenActive(
                    viewLifecycleOwner
                ) { showRate ->
                    if (showRate) {
                        RatingBottomSheet.newInstance(
                            (themeAppModel?.primaryColor?.value ?: resources.getColorPrimary())
                        ).show(childFragmentManager, "RatingBottomSheetFragment")
                        // A StateFlow replays its current value to new collectors. Clearing the
                        // flag right after showing keeps the sheet from reappearing when
                        // collection restarts.
                        savedStateHandle["show_rate"] = false
                    }
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // This clears the flag on the previous entry, not on the current one that the view
        // observes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("show_rate", false)
    }

    companion object {
        private const val defaultTab = 0
    }

}
