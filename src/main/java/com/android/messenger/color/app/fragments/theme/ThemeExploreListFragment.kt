/*
 * Shows a grid of themes, fed by a fragment-scoped list view model whose categories come from the
 * activity-scoped explore view model's ad items. On view creation it loads an interstitial,
 * forwards ad items into the list view model, builds the adapter with an accent color, sets a
 * six-span grid and collects the theme list into the adapter. Tapping a ThemeDetailModel logs a
 * click and navigates to the download preview. That runs in the interstitial callback when an
 * activity is attached.
 */
package com.android.messenger.color.app.fragments.theme

import app.conversation.adapter.ThemeListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.RecyclerBinding
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment
import app.resources2.Layout
import app.resources2.ResourceIds
import theme.ThemeDetailModel
import theme.ThemeListSpanLookup
import theme.ToPreviewThemeDownloadAction

@AndroidEntryPoint
class ThemeExploreListFragment :
  Hilt_ThemeExploreListFragment<RecyclerBinding>() {

  private val listViewModelDelegate by viewModels<ThemeExploreListViewModel>()
  /**
   * Activity scope, so this instance is shared with other fragments of the same activity.
   */
  private val exploreViewModelDelegate by activityViewModels<ThemeExploreViewModel>()

  /**
   * Assigned in onViewCreated before the themeList collector, which reads it, is started.
   */
  lateinit var adapter: ThemeListAdapter

  override val screen: String
    get() = "explore_list_screen"

  @Inject
  lateinit var interAdService: InterAdService

  override val layoutRes get() = Layout.fragment_theme_explore_list

  /**
   * Inflates unattached and stores the binding before returning. A missing list view throws
   * NullPointerException naming the resource, and a non-ConstraintLayout root fails the cast.
   */
  override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): RecyclerBinding {
    val view = inflater.inflate(Layout.fragment_theme_explore_list, group, false)
    val listId = ResourceIds.fragment_list
    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, listId)
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(listId)
      )
    binding = RecyclerBinding(view as ConstraintLayout, recyclerView)
    return binding
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Uses the same screen and placement key that showInter receives later.
    interAdService.loadInterAd(
      requireContext(),
      screen,
      "inter_select_theme_explore",
      "YOUR_INTER_AD_UNIT_ID"
    )

    exploreViewModelDelegate.adItems
      .collectWhenActive(viewLifecycleOwner) {
        // Each emission replaces the current categories value.
        listViewModelDelegate.categoriesFlow.value = it
      }

    val themeModel = getThemeAppModel()
    // Falls back to the resources' primary color when there is no theme model or primary color.
    val accentColor = themeModel?.primaryColor?.value ?: getColorPrimary(resources)
    adapter = ThemeListAdapter(accentColor = accentColor, onItemClick = {
      val action = {
        when (it) {
          is ThemeDetailModel -> {
            // A theme id of 12 yields "choose_theme_12".
            pushActionEvent("click", "choose_theme_" + it.themeDetail.theme.themeId)
            NavHostFragment.findNavController(this).safeNavigate(
              ToPreviewThemeDownloadAction(
                it.themeDetail
              )
            )
          }
          else -> {}
        }
      }

      // Show an interstitial first when an activity is attached, otherwise act right away
      activity?.let { act ->
        interAdService.showInter(
          act,
          screen,
          "inter_select_theme_explore",
          "YOUR_INTER_AD_UNIT_ID"
        ) {
          // Navigation waits for this callback.
          action()
        }
      }
        ?: action()
    })

    // With no context, neither layout manager nor adapter is set.
    context?.let {
      // Span sizes from ThemeListSpanLookup are counted out of these 6.
      val gridLayoutManager = GridLayoutManager(it, 6)
      binding.recyclerView.layoutManager = gridLayoutManager
      gridLayoutManager.spanSizeLookup = ThemeListSpanLookup(this)

      binding.recyclerView.adapter = adapter
    }

    listViewModelDelegate.themeList.collectWhenActive(viewLifecycleOwner) {
      adapter.submitData(it)
    }
  }
}
