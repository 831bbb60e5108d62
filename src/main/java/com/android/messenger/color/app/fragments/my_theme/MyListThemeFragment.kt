package com.android.messenger.color.app.fragments.my_theme

import app.theme.ui.ActionMyThemeToEditPreviewThemeFragment
import app.theme.ui.ActionMyThemeToEditThemeFragment
import app.theme.ui.ResetThemeClickListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.app.fragments.home.HomeViewModel
import com.android.messenger.color.app.fragments.main.explore.LoadThemActiveState
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.ui.views.decorator.GridItemDecorator
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MyThemePageBinding
import listeners.FragmentClickListener
import observers.AdapterObserver
import app.resources2.BoolRes
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds

@AndroidEntryPoint
class MyListThemeFragment : Hilt_MyListThemeFragment<MyThemePageBinding>() {

    override val screen: String = "my_theme_preview_screen"
    /**
     * Set in onCreate from the fragment arguments and read throughout onViewCreated, so it must be
     * assigned before the view is created.
     */
    private lateinit var myThemTab: MyThemTab
    val myThemeViewModel: MyThemeViewModel by viewModels()
    /**
     * Scoped to the host activity rather than this fragment, so the tabIndex written here is seen
     * by other screens sharing that activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Created in onViewCreated, since its callbacks reference the fragment's navigation controller
     * and view models.
     */
    private lateinit var adapter: MyThemeAdapter
    private var layoutManager: GridLayoutManager? = null
    /**
     * Registered on the adapter in onViewCreated, before the adapter is attached to the
     * RecyclerView.
     */
    private val adapterDataObserver = AdapterObserver(this, 4)

    override val layoutRes = Layout.fragment_my_theme_page

    /**
     * Looks up each required child in a fixed order and stops at the first one that is missing, so
     * the exception reports only that first id. The progress bar is checked for presence but is
     * not passed into the binding, and the root is cast to ConstraintLayout.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): MyThemePageBinding {
        val view = inflater.inflate(Layout.fragment_my_theme_page, group, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = ResourceIds.btn_explore
        val btnExplore = view.findViewById<MyTextView>(missingId)
        if (btnExplore != null) {
            missingId = ResourceIds.btn_explore_custom
            val btnExploreCustom = view.findViewById<MyTextView>(missingId)
            if (btnExploreCustom != null) {
                missingId = ResourceIds.empty_theme
                val emptyTheme = view.findViewById<LinearLayout>(missingId)
                if (emptyTheme != null) {
                    missingId = ResourceIds.progress
                    if (view.findViewById<ProgressBar>(missingId) != null) {
                        missingId = ResourceIds.rv_theme
                        val rvTheme = view.findViewById<RecyclerView>(missingId)
                        if (rvTheme != null) {
                            missingId = ResourceIds.tv_empty_my_theme
                            val tvEmptyMyTheme = view.findViewById<MyTextView>(missingId)
                            if (tvEmptyMyTheme != null) {
                                missingId = ResourceIds.view_loading
                                val viewLoading = view.findViewById<RelativeLayout>(missingId)
                                if (viewLoading != null) {
                                    binding = MyThemePageBinding(
                                        view as ConstraintLayout, btnExplore, btnExploreCustom, emptyTheme,
                                        rvTheme, tvEmptyMyTheme, viewLoading
                                    )
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingId then names that view's resource
        // for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to USED. A name that matches no constant makes
        // valueOf throw IllegalArgumentException. newInstance stores tab.name, so it always
        // round-trips.
        myThemTab = arguments?.getString("my_theme_tab")?.let {
            MyThemTab.valueOf(it)
        } ?: MyThemTab.USED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tinting runs only when a theme app model with a primaryColor flow exists. Each emitted
        // color tints both explore buttons, and a null emission falls back to the resource primary
        // color.
        getThemeAppModel()?.primaryColor?.let { color ->
            color.collectWhenActive(viewLifecycleOwner) { colorPrimary ->
                binding.btnExplore.background.applyColorFilter(colorPrimary ?: resources.getColorPrimary())
                binding.btnExploreCustom.background.applyColorFilter(colorPrimary ?: resources.getColorPrimary())
            }
        }
        // The adapter gets three callbacks. The first logs an apply event tagged with the theme
        // style and opens the preview editor for that item. The second shows a reset confirmation
        // dialog. The third asks the view model for the active theme.
        adapter = MyThemeAdapter(myThemTab, { data ->
            pushActionEvent("click", "btn_type_apply_${data.theme.themeStyle}")
            findNavController().navigate(
                ActionMyThemeToEditPreviewThemeFragment(
                    data
                )
            )
        }, {
            // With no attached activity the reset request is dropped silently.
            activity?.let { hostActivity ->
                val dialogView = hostActivity.layoutInflater.inflate(Layout.dialog_set_default_theme, null, false)
                // Verifies that the dialog layout contains its holder view and throws the same
                // style of error as inflateBinding. The root view itself is then used as the
                // ScrollView.
                if (dialogView.findViewById<LinearLayout>(ResourceIds.export_messages_holder) == null) {
                    val resourceName = dialogView.resources.getResourceName(ResourceIds.export_messages_holder)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val scrollView = dialogView as ScrollView
                val builder = hostActivity.getAlertDialogBuilder()
                // Both buttons are created with null listeners. The positive button's click
                // handler is then replaced inside the setup callback, so tapping Yes runs
                // ResetThemeClickListener with this fragment and the dialog instead of only
                // dismissing.
                builder.setPositiveButton(StringIds.yes, null)
                builder.setNegativeButton(StringIds.no, null)
                hostActivity.setupDialogStuff(scrollView, builder) { alertDialog ->
                    alertDialog.window?.setBackgroundDrawableResource(DrawableIds.background_popup)
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(ResetThemeClickListener(this@MyListThemeFragment, alertDialog))
                }
            }
        }, {
            myThemeViewModel.getThemeActive()
        })
        context?.let {
            // The grid has 3 columns when the is_tablet boolean resource is true and 2 otherwise,
            // with the spacing dimension applied between cells.
            val manager = GridLayoutManager(it, if (it.resources.getBoolean(BoolRes.is_tablet)) 3 else 2)
            binding.rvTheme.layoutManager = manager
            val spaceSizePx = resources.getDimensionPixelSize(DimenRes.margin_spacing_my_theme)
            val spaceDecoration = GridItemDecorator(spaceSizePx)
            binding.rvTheme.addItemDecoration(spaceDecoration)

            // The exhaustive when picks which view-model flow feeds this tab's list, for example
            // DOWNLOAD collects downloadedThemes.
            when (myThemTab) {
                MyThemTab.USED -> myThemeViewModel.usedThemes
                MyThemTab.DOWNLOAD -> myThemeViewModel.downloadedThemes
                MyThemTab.CUSTOM -> myThemeViewModel.customThemes
            }.collectWhenActive(viewLifecycleOwner) {
                // The empty state and its explore action apply only to DOWNLOAD and CUSTOM. An
                // empty USED list, or null data on any tab, takes the else branch and hides the
                // empty view. For example, an empty CUSTOM list shows emptyTheme, while null data
                // submits null and hides it.
                if (it.data?.isEmpty() == true && myThemTab != MyThemTab.USED) {
                    adapter.submitList(it.data)
                    binding.emptyTheme.beVisible()
                    binding.btnExplore.setDebouncedClickListener {
                        // Switches the shared home tab index, then pops back to homeFragment
                        // without removing homeFragment itself.
                        homeViewModel.tabIndex.value = 2
                        findNavController().popBackStack(ResourceIds.homeFragment, false)
                    }
                } else {
                    adapter.submitList(it.data)
                    binding.emptyTheme.beGone()
                }
            }
            // layoutManager is kept only when a context was available; otherwise it stays null and
            // no adapter is attached.
            layoutManager = manager
            adapter.registerAdapterDataObserver(adapterDataObserver)

            binding.rvTheme.adapter = adapter

        }
        // Exactly one explore button is visible: the custom one on the CUSTOM tab and the regular
        // one elsewhere. The empty-state text follows the same split.
        binding.btnExplore.beVisibleIf(myThemTab != MyThemTab.CUSTOM)
        binding.btnExploreCustom.beVisibleIf(myThemTab == MyThemTab.CUSTOM)

        if (myThemTab != MyThemTab.CUSTOM) {
            binding.tvEmptyMyTheme.text = getString(StringIds.empty_des)
        } else {
            binding.tvEmptyMyTheme.text = getString(StringIds.empty_des_my_theme_custom)
        }
        binding.btnExploreCustom.setOnClickListener(FragmentClickListener(this, 13))

        // LOADING shows the loading overlay. SUCCESS hides it and writes INIT back to activeState,
        // consuming the result, then opens the edit screen only when selectedTheme is non-null.
        // Any other state just hides the overlay.
        myThemeViewModel.activeStateFlow.collectWhenActive(viewLifecycleOwner) { state ->
            when (state) {
                LoadThemActiveState.LOADING -> {
                    binding.viewLoading.beVisible()
                }
                LoadThemActiveState.SUCCESS -> {
                    binding.viewLoading.beGone()
                    myThemeViewModel.activeState.value = LoadThemActiveState.INIT
                    myThemeViewModel.selectedTheme?.let { themeDetail ->
                        val theme = themeDetail
                        findNavController().navigate(
                            ActionMyThemeToEditThemeFragment(theme)
                        )
                    }
                }
                else -> {
                    binding.viewLoading.beGone()
                }
            }
        }

    }

    companion object {
        /**
         * Stores the tab's enum name under the same key that onCreate reads back.
         */
        fun newInstance(tab: MyThemTab) = MyListThemeFragment().apply {
            arguments = Bundle().apply { putString("my_theme_tab", tab.name) }
        }
    }

}
