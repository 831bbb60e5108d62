/*
 * Shows theme categories as swipeable pages with tabs, and switches to a no-network layout while
 * offline. inflateBinding builds the binding by hand. onCreate reads an optional starting category
 * from the arguments and may start ad loading. onViewCreated then wires the pager, tabs, toolbar
 * menu and retry view. Shared state lives in an activity-scoped view model: its categories flow
 * fills the pager adapter, its isOnline flow toggles visibility and triggers syncing, and
 * lastAdIndex remembers a page to restore until back clears it.
 */
package com.android.messenger.color.app.fragments.theme

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.resources2.Layout
import app.resources2.Menu2
import app.resources2.ResourceIds
import app.ui.binding.SearchResultBinding
import app.ui.binding.ThemeExploreBinding
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pager.PageSelectionCallback
import theme.ThemeCategoryPagerAdapter
import theme.ThemeExploreClickListener

@AndroidEntryPoint
class ThemeExploreFragment : Hilt_ThemeExploreFragment<ThemeExploreBinding>() {

    /**
     * Recreated in each onViewCreated; it holds the category list shown as pages.
     */
    @JvmField var pagerAdapter: ThemeCategoryPagerAdapter? = null
    /**
     * Read from the arguments under "categoryEntity"; null when absent, which sends the pager to
     * the first page.
     */
    private var category: CategoryEntity? = null

    /**
     * Scoped to the activity, so lastAdIndex and the flows outlive this fragment's view and
     * instance.
     */
    val viewModel: ThemeExploreViewModel by activityViewModels()

    @Inject
    lateinit var interAdService: InterAdService

    override val layoutRes: Int get() = Layout.fragment_theme_explore

    // Binds the child views by hand; the first missing id is reported.
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ThemeExploreBinding {
        val view = inflater.inflate(Layout.fragment_theme_explore, parent, false)
        // missingId is advanced before each lookup, so it names whichever view failed; e.g. if the
        // tab layout is absent it still holds tab_layout when the exception below is thrown.
        var missingId = ResourceIds.layout_no_network
        val noNetworkView: View? = ViewBindings.findChildViewById(view, missingId)
        if (noNetworkView != null) {
            val layoutNoNetwork = SearchResultBinding.bindNetworkError(noNetworkView)
            missingId = ResourceIds.tab_layout
            val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, missingId)
            if (tabLayout != null) {
                missingId = ResourceIds.theme_page
                val themePage: ViewPager2? = ViewBindings.findChildViewById(view, missingId)
                if (themePage != null) {
                    missingId = ResourceIds.toolbar_explore
                    val toolbarExplore: MaterialToolbar? = ViewBindings.findChildViewById(view, missingId)
                    if (toolbarExplore != null) {
                        // The root must be a ConstraintLayout or the cast throws; the result is
                        // kept in binding as well as returned, and the rest of this class reads it
                        // from there.
                        binding =
                            ThemeExploreBinding(
                                view as ConstraintLayout,
                                layoutNoNetwork,
                                tabLayout,
                                themePage,
                                toolbarExplore,
                            )
                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override val screen: String get() = "explore_screen"

    override fun onBack(): Boolean {
        // -1 is the no-saved-page marker checked in onViewCreated; clearing it on back makes the
        // next visit open by category or on page 0 instead of the saved ad page.
        viewModel.lastAdIndex = -1
        return super.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the typed getParcelable on API 33 and newer, and the untyped call below that.
        category =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "categoryEntity",
                    CategoryEntity::class.java,
                )
            } else {
                arguments?.getParcelable("categoryEntity")
            }
        with(viewModel) {
            // Item ads are loaded only when the enable_native_explore_page boolean config is true.
            if (AdsUtil.getBooleanConfigs("enable_native_explore_page")) {
                loadItemAds()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarExplore.setOnClickListener(ThemeExploreClickListener(this, 0))
        pagerAdapter =
            ThemeCategoryPagerAdapter(
                childFragmentManager,
                lifecycle,
            )
        binding.themePage.adapter = pagerAdapter
        // ThemeExploreListener serves as the tab configuration strategy here and as the menu click
        // listener in inflateMenu.
        TabLayoutMediator(binding.tabLayout, binding.themePage, ThemeExploreListener(this)).attach()
        binding.layoutNoNetwork.secondaryView.setOnClickListener(ThemeExploreClickListener(this, 1))
        // Each emission replaces the adapter's whole list and refreshes it, then picks the page: a
        // saved ad index wins; otherwise the passed category's position, or page 0 without one.
        viewModel.categories.collectWhenActive(viewLifecycleOwner) {
            pagerAdapter?.apply {
                categories.clear()
                categories.addAll(it)
                notifyDataSetChanged()
            }
            if (viewModel.lastAdIndex != -1) {
                binding.themePage.setCurrentItem(viewModel.lastAdIndex, false)
                binding.themePage.setCurrentItem(viewModel.lastAdIndex, false)
            } else {
                if (viewModel.lastItemCount != -1) {
                    if (category == null) {
                        binding.themePage.setCurrentItem(0, false)
                    } else {
                        binding.themePage.setCurrentItem(viewModel.lastItemCount, false)
                    }
                }
                if (category != null) {
                    // indexOfFirst returns -1 when the passed category is not in the emitted list.
                    val index = it.indexOfFirst { entity -> entity.categoryId == category?.categoryId }
                    binding.themePage.setCurrentItem(index, false)
                } else {
                    binding.themePage.setCurrentItem(0, false)
                }
            }
        }
        binding.themePage.registerOnPageChangeCallback(PageSelectionCallback(this, 4))
        inflateMenu()
        checkNetwork()
        // Tints the retry view's background with the theme's primary color only when the theme
        // model and its value are non-null.
        themeAppModel?.primaryColor
            ?.value
            ?.let { binding.layoutNoNetwork.secondaryView.background.applyColorFilter(it) }
    }

    private fun inflateMenu() {
        binding.toolbarExplore.inflateMenu(Menu2.menu_explore)
        binding.toolbarExplore.setOnMenuItemClickListener(ThemeExploreListener(this))
    }

    private fun checkNetwork() {
        // Offline shows the error layout and hides pager and tabs; every true emission calls
        // syncThemeDataNetwork again, not just the first.
        viewModel.isOnline.collectWhenActive(viewLifecycleOwner) { online ->
            if (online) {
                viewModel.syncThemeDataNetwork(context)
                binding.layoutNoNetwork.root.beGone()
                binding.themePage.beVisible()
                binding.tabLayout.beVisible()
            } else {
                binding.layoutNoNetwork.root.beVisible()
                binding.themePage.beGone()
                binding.tabLayout.beGone()
            }
        }
    }
}
