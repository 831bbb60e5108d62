/*
 * Runs the screen for editing a chat theme. Five option rows each check the network, log a click,
 * show an interstitial through actionWithAds and then open a bottom sheet seeded with the view
 * model's current ThemeDetail. View model flows drive the two-item preview list, the look of the
 * save button and the outcome of a save. Child sheets report back through fragment results that
 * are routed to EditThemeResultListener. Back with saveable changes opens SaveBottomSheetFragment,
 * whose callbacks save through the view model. inflateBinding must build the binding before
 * onViewCreated touches any view, and onViewCreated must create the adapter before setLayoutMode
 * runs.
 */
package com.android.messenger.color.app.fragments.edit_theme

import android.os.Bundle
import app.ads.interstitial.AdEventDispatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.ads.bannerAds.BannerAdsView
import com.android.messenger.color.app.fragments.background.BackgroundChatFragment
import com.android.messenger.color.app.fragments.background.BackgroundHomeFragment
import com.android.messenger.color.app.fragments.bubble_chat.BelviViaFragment
import com.android.messenger.color.app.fragments.color_text.ColorTextFragment
import com.android.messenger.color.app.fragments.edit_preview.BottomSheetNetwork
import com.android.messenger.color.app.fragments.preview_download.SaveDataState
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.app.theme.getContentSecondary
import com.android.messenger.color.app.theme.getNeutral500
import com.android.messenger.color.app.theme.isDarkTheme
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.views.ItemEditTheme
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.helpers.setNavigationBackClick
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EditThemeBinding
import app.theme2.EditThemeClickListener
import app.theme2.EditThemeResultListener
import edittheme.SaveThemeListener
import app.theme2.ThemeAdapter
import app.theme2.ThemeSnapHelper
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import res.R
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Hilt injects dependencies before onViewCreated; the class also acts as the SaveThemeListener
 * that the save sheet calls back into.
 */
@AndroidEntryPoint
class EditThemeFragment : Hilt_EditThemeFragment<EditThemeBinding>(), SaveThemeListener {
 
    /**
     * Needed in onViewCreated, which preloads the interstitial that actionWithAds later shows.
     */
    @Inject
    lateinit var interAdService: InterAdService

    /**
     * Scoped to this fragment by viewModels(), so its flows and firstLoad outlive view recreation.
     */
    val viewModel: EditThemeViewModel by viewModels()
    /**
     * The same literal is passed as the placement name in every ad call on this screen.
     */
    override val screen: String get() {
        return "theme_edit_screen"
    }
    /**
     * Created in onViewCreated; setLayoutMode reads it, so calling that method before the adapter
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var editThemeAdapter: ThemeAdapter

    companion object {
        /**
         * Tab value that shows the three chat rows; setLayoutMode treats 1 as the home tab.
         */
        private const val DEFAULT_MODE = 0
        const val defaultPosition = DEFAULT_MODE
    }

    /**
     * Every option row calls this instead of its action when isCheckNetwork reports false; the
     * sheet gets the app primary color, or the resource primary color when the theme model has
     * none.
     */
    fun showNetworkSheet() {
        val colorPrimary = themeAppModel?.primaryColor?.value ?: resources.getColorPrimary()
        val bundle = bundleOf("color_theme" to colorPrimary)
        val network = BottomSheetNetwork()
        network.arguments = bundle
        network.show(childFragmentManager, "NetworkBottomSheetFragment")
    }

    override val layoutRes get() = R.layout.fragment_edit_theme

    /**
     * While changes can be saved and firstLoad is still true, back is consumed (true) and the save
     * sheet opens. After a non-DIY save sets firstLoad to false, back falls through to the base
     * class.
     */
    override fun onBack(): Boolean {
        if (viewModel.canSaveState.value && viewModel.firstLoad) {
            saveBottomSheetFragment()
            return true
        }
        return super.onBack()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preloads the interstitial so that actionWithAds has one ready when the first row is
        // tapped.
        interAdService.loadInterAd(requireContext(), "theme_edit_screen", "inter_edit_theme", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        // Routes the toolbar arrow through onBack, so the unsaved-changes check also applies
        // there.
        binding.previewToolbar.setNavigationBackClick({ onBack() })

        binding.itemBackgroundChat.setDebouncedClickListener {
            // With a null context the comparison is null == false, which is false, so the row goes
            // ahead without the network sheet.
            if (context?.isCheckNetwork() == false) {
                showNetworkSheet()
                return@setDebouncedClickListener
            }
            pushActionEvent("click", "btn_background")

            // The sheet opens only after the ad step and only when theme data exists; a null state
            // makes the tap do nothing.
            actionWithAds {
                val data = viewModel.themeDataState.value.data
                if (data != null) {
                    val colorPrimary = themeAppModel?.primaryColor?.value ?: resources.getColorPrimary()
                    val bundle = Bundle()
                    bundle.putInt("color_theme", colorPrimary)
                    bundle.putParcelable("themeDetail", data)
                    val fragment = BackgroundChatFragment()
                    fragment.arguments = bundle
                    fragment.show(childFragmentManager, "BackgroundChatFragment")
                }
            }
        }

        binding.itemBubble.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkSheet()
                return@setDebouncedClickListener
            }

            pushActionEvent("click", "btn_bubble")

            actionWithAds ClickBubble@{
                // The labeled return leaves only the ad callback, so with no data the tap ends
                // quietly after the ad.
                val data = viewModel.themeDataState.value.data ?: return@ClickBubble
                val fragment = BelviViaFragment()
                val bundle = Bundle()
                bundle.putParcelable("themeDetail", data)
                fragment.arguments = bundle
                fragment.show(childFragmentManager, "")
            }
        }

        binding.itemTextFont.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkSheet()
                return@setDebouncedClickListener
            }
            pushActionEvent("click", "btn_text")

            actionWithAds {
                val data = viewModel.themeDataState.value.data
                // The content text color falls back to white when there is no theme data or no
                // color. The type value 1 sets this call apart from the home-text row, which
                // passes 2 to the same fragment.
                val textColor = data?.theme?.textContentColor ?: "#FFFFFF"
                val bundle = Bundle()
                bundle.putString("color", textColor)
                bundle.putInt("type", 1)
                val fragment = ColorTextFragment()
                fragment.arguments = bundle
                fragment.show(childFragmentManager, "")
            }

        }

        binding.itemBackgroundHome.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkSheet()
                return@setDebouncedClickListener
            }
            pushActionEvent("click", "btn_background_home")

            actionWithAds {
                val data = viewModel.themeDataState.value.data
                if (data != null) {
                    val colorPrimary = themeAppModel?.primaryColor?.value ?: resources.getColorPrimary()
                    val bundle = Bundle()
                    bundle.putInt("color_theme", colorPrimary)
                    bundle.putParcelable("themeDetail", data)
                    val fragment = BackgroundHomeFragment()
                    fragment.arguments = bundle
                    fragment.show(childFragmentManager, "BackgroundHomeFragment")
                }
            }
        }

        binding.itemTextFontHome.setDebouncedClickListener {
            if (context?.isCheckNetwork() == false) {
                showNetworkSheet()
                return@setDebouncedClickListener
            }

            pushActionEvent("click", "btn_text")

            // Computed at tap time, before the ad: white in dark mode, black otherwise. It is used
            // only when the theme has no conversation text color.
            val default = if (resources.isDarkTheme()) "#FFFFFF" else "#000000"
            actionWithAds {
                val data = viewModel.themeDataState.value.data
                val color = data?.theme?.textConversationColor ?: default
                val bundle = Bundle()
                bundle.putString("color", color)
                bundle.putInt("type", 2)
                val fragment = ColorTextFragment()
                fragment.arguments = bundle
                fragment.show(childFragmentManager, "ColorTextFragment")
            }
        }

        val isTablet = resources.getBoolean(R.bool.is_tablet)

        // Tablets pass -1 and phones pass 0.
        editThemeAdapter = ThemeAdapter(
            if (isTablet) -1 else 0
        )
        binding.cardPreview.adapter = editThemeAdapter

        // The snap helper gets this fragment and the tablet flag and is attached to the preview
        // list.
        val themeSnapHelper = ThemeSnapHelper(this, isTablet)
        themeSnapHelper.attachToRecyclerView(binding.cardPreview)

        // The same ThemeDetail is submitted twice, giving items at positions 0 and 1. These match
        // the tab values that setLayoutMode writes to selectedPosition. A null state keeps the
        // previous list.
        viewModel.themeDataState.collectWhenActive(viewLifecycleOwner) { state ->
            if (state.data != null) {
                editThemeAdapter.submitList(arrayOf(state.data, state.data).asList())
            }
        }

        // The listener is replaced on every emission so the click handler always holds the latest
        // canSave. A false value greys the button with secondary text on a neutral background.
        viewModel.canSaveState.collectWhenActive(viewLifecycleOwner) { canSave ->
            binding.tvSave.setOnClickListener(EditThemeClickListener(this@EditThemeFragment, canSave))

            if (canSave) {
                paintSaveEnabled(viewModel.themeDetailFlow.value)
            } else {
                binding.tvSave.setTextColor(resources.getContentSecondary())
                binding.tvSave.background.applyColorFilter(resources.getNeutral500())

            }
        }

        // Repaints only while saving is allowed, so a theme change cannot recolor a greyed-out
        // button.
        viewModel.themeDetailFlow.collectWhenActive(viewLifecycleOwner) { data ->
            if (viewModel.canSaveState.value) paintSaveEnabled(data)
        }

        // Emissions with any other ordinal are ignored.
        viewModel.saveStateFlow.collectWhenActive(viewLifecycleOwner) { saveState ->
            // Ordinal 3 is a failed save, ordinal 2 a finished one
            when (saveState.state.ordinal) {
                3 -> {
                    context?.toast(getString(R.string.download_fail))
                }
                2 -> {
                    val data = saveState.data
                    // A DIY theme (themeId -1) returns without posting a result. Any other theme
                    // posts the saved data under request_key_custom_preview and clears firstLoad
                    // first, so onBack no longer intercepts. A non-DIY save with null data stays
                    // on screen.
                    val isDiyTheme = viewModel.themeDataState.value.data?.theme?.themeId == -1L
                    if (isDiyTheme) {
                        findNavController().navigateUp()
                        viewModel.clearOverrides()
                    } else if (data != null) {
                        viewModel.clearOverrides()
                        setFragmentResult(
                            "request_key_custom_preview",
                            bundleOf("bundle_key_theme" to data),
                        )
                        viewModel.firstLoad = false
                        findNavController().navigateUp()
                    }
                }

                else -> {}
            }
        }

        // With a primary color, the toolbar gets it at half alpha and every row is re-tinted.
        // Without one, the toolbar and rows keep their layout defaults.
        themeAppModel?.primaryColor?.value?.let { color ->
            binding.previewToolbar.background.applyColorFilter(
                color.toAlpha(0.5f)
            )

            listOf(
                binding.itemBackgroundChat, binding.itemBubble, binding.itemTextFont,
                binding.itemBackgroundHome, binding.itemTextFontHome
            ).forEach { it.updateBackground(color) }
        }


        // The banner loads only when the remote flag is on; with a null activity it is neither
        // loaded nor hidden.
        activity?.let {
            if (AdsUtil.getBooleanConfigs("banner_edit_theme")) {
                binding.adsBanner.loadBanner(it, "theme_edit_screen", binding.root, AdEventDispatcher(this@EditThemeFragment, 1))
            } else {
                binding.adsBanner.beGone()
            }
        }

        // Each child-sheet key maps to an index from 0 to 3, which tells EditThemeResultListener
        // which sheet replied. Tying the listeners to viewLifecycleOwner removes them when the
        // view is destroyed.
        childFragmentManager.setFragmentResultListener("request_key_custom_color", viewLifecycleOwner, EditThemeResultListener(this@EditThemeFragment, 0))
        childFragmentManager.setFragmentResultListener("request_key_custom_bubble", viewLifecycleOwner, EditThemeResultListener(this@EditThemeFragment, 1))
        childFragmentManager.setFragmentResultListener("request_key_custom_wallpaper_CHAT", viewLifecycleOwner, EditThemeResultListener(this@EditThemeFragment, 2))
        childFragmentManager.setFragmentResultListener("request_key_custom_wallpaper_home", viewLifecycleOwner, EditThemeResultListener(this@EditThemeFragment, 3))


        // The collector follows later tab changes, and the direct call right after applies the
        // current tab at once. This is safe because editThemeAdapter already exists at this point.
        viewModel.selectedTabFlow.collectWhenActive(viewLifecycleOwner) { layoutMode ->
            setLayoutMode(layoutMode)
        }
        setLayoutMode(viewModel.selectedTabFlow.value)

        // Reads themeDetailFlow rather than themeDataState; only the DIY theme (id -1) gets its
        // own title, and other themes keep the layout title.
        val isTheme = viewModel.themeDetailFlow.value.theme.themeId == -1L
        if (isTheme) {
            binding.previewToolbar.title = getString(R.string.diy_theme)
        }
    }

    /**
     * While canSave is true, the save button takes the theme's color, or the primary color when
     * the theme has none.
     */
    private fun paintSaveEnabled(data: ThemeDetail) {
        // Uses the theme's color string converted with toColor, or the primary color when the
        // theme has none; the text is always white.
        binding.tvSave.background.applyColorFilter(data.theme.color?.toColor() ?: resources.getColorPrimary())
        context?.let {
            binding.tvSave.setTextColor(it.getColor(R.color.white))
        }
    }

    /**
     * With an attached activity, the action runs inside the showInter callback after the ad step.
     * With no activity, it runs immediately.
     */
    fun actionWithAds(action: () -> Unit) {
        activity?.let {
            interAdService.showInter(it, "theme_edit_screen", "inter_edit_theme", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
                action.invoke()
            }
        } ?: action.invoke()
    }

    /**
     * Save-sheet callback that saves as a new theme (SAVE_AS); the result comes back through
     * saveStateFlow in onViewCreated.
     */
    override fun onClickLater() {
        actionWithAds {
            viewModel.saveThemeCustom(SaveDataState.SAVE_AS)
        }
    }

    /**
     * Save-sheet callback that overwrites the current theme (SAVE); its outcome is handled by the
     * same saveStateFlow collector.
     */
    override fun onClickUpdate() {
        actionWithAds {
            viewModel.saveThemeCustom(SaveDataState.SAVE)
        }
    }

    /**
     * Opened from onBack when unsaved changes exist. The update option is offered only for a
     * CUSTOM theme that is not DIY: a CUSTOM theme with id 12 gives true, and the DIY id -1 gives
     * false.
     */
    fun saveBottomSheetFragment() {
        val colorPrimary = themeAppModel?.primaryColor?.value ?: resources.getColorPrimary()
        val isUpdateTheme = viewModel.themeDetailFlow.value.theme.themeStyle == EntityType.CUSTOM
                && viewModel.themeDetailFlow.value.theme.themeId != -1L
        val bundle = Bundle()
        bundle.putInt("color_theme", colorPrimary)
        bundle.putBoolean("is_show_update_current", isUpdateTheme)
        val fragment = SaveBottomSheetFragment()
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "SaveBottomSheetFragment")
    }

    fun setLayoutMode(defaultState: Int) {
        // On tablets nothing changes: both row groups stay visible as laid out, and
        // selectedPosition is left as constructed.
        if (resources.getBoolean(R.bool.is_tablet)) return
        with(binding) {
            when (defaultState) {
                // Any value other than 0 or 1 leaves row visibility unchanged but is still written
                // to selectedPosition below.
                DEFAULT_MODE -> {
                    itemBackgroundChat.beVisible()
                    itemBubble.beVisible()
                    itemTextFont.beVisible()

                    itemBackgroundHome.beGone()
                    itemTextFontHome.beGone()
                }

                1 -> {
                    itemBackgroundChat.beGone()
                    itemBubble.beGone()
                    itemTextFont.beGone()

                    itemBackgroundHome.beVisible()
                    itemTextFontHome.beVisible()
                }
            }
        }

        // Both the old and the new positions are rebound so the highlight moves. For example,
        // going from 0 to 1 notifies item 0 and then item 1; the same value notifies one item
        // twice.
        val previousPosition = editThemeAdapter.selectedPosition
        editThemeAdapter.selectedPosition = defaultState
        editThemeAdapter.notifyItemChanged(previousPosition)
        editThemeAdapter.notifyItemChanged(editThemeAdapter.selectedPosition)
    }

    /**
     * Returns the binding and also stores it in the base class's binding field, which the rest of
     * the class reads.
     */
    override fun inflateBinding(
         inflater: LayoutInflater,
         container: ViewGroup?
    ): EditThemeBinding {
        val view = inflater.inflate(R.layout.fragment_edit_theme, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var id = R.id.ads_banner
        val adsBanner = ViewFinder.findChildViewById<BannerAdsView>(view, id)
        if (adsBanner != null) {
            id = R.id.card_preview
            val cardPreview = ViewFinder.findChildViewById<RecyclerView>(view, id)
            if (cardPreview != null) {
                id = R.id.item_background_chat
                val itemBackgroundChat = ViewFinder.findChildViewById<ItemEditTheme>(view, id)
                if (itemBackgroundChat != null) {
                    id = R.id.item_background_home
                    val itemBackgroundHome = ViewFinder.findChildViewById<ItemEditTheme>(view, id)
                    if (itemBackgroundHome != null) {
                        id = R.id.item_bubble
                        val itemBubble = ViewFinder.findChildViewById<ItemEditTheme>(view, id)
                        if (itemBubble != null) {
                            id = R.id.item_text_font
                            val itemTextFont = ViewFinder.findChildViewById<ItemEditTheme>(view, id)
                            if (itemTextFont != null) {
                                id = R.id.item_text_font_home
                                val itemTextFontHome = ViewFinder.findChildViewById<ItemEditTheme>(view, id)
                                if (itemTextFontHome != null) {
                                    id = R.id.ll_container
                                    if (ViewFinder.findChildViewById<LinearLayout>(view, id) != null) {
                                        id = R.id.preview_toolbar
                                        val previewToolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, id)
                                        if (previewToolbar != null) {
                                            id = R.id.tv_save
                                            val tvSave = ViewFinder.findChildViewById<TextView>(view, id)
                                            if (tvSave != null) {
                                                binding = EditThemeBinding(
                                                    view as ConstraintLayout, adsBanner, cardPreview,
                                                    itemBackgroundChat, itemBackgroundHome, itemBubble,
                                                    itemTextFont, itemTextFontHome, previewToolbar, tvSave
                                                )
                                                return binding
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so the message names the first missing view. For
        // example, a layout without item_bubble reports the resource name of R.id.item_bubble.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
