/*
 * Shows the screen that follows a successful theme apply. It clears the explore badge, tints the
 * Done button with the current primary color and previews the theme's thumbnails in a pager. Both
 * the Done button and the back action log a click and pop back to the home destination, leaving it
 * on the stack. The pager's adapter is created before the theme detail flow is collected, because
 * the collector writes into it.
 */
package com.android.messenger.color.app.fragments.preview_download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ApplyThemeSuccessBinding
import gallery.ChooseThemeAdapter
import res.R

@AndroidEntryPoint
class ApplyThemeSuccessFragment : Hilt_ApplyThemeSuccessFragment<ApplyThemeSuccessBinding>() {
    val viewModel: ThemePreviewViewModel by viewModels()

    private lateinit var adapter: ChooseThemeAdapter

    override val layoutRes: Int
        get() = R.layout.fragment_apply_theme_success

    override val screen: String
        get() = "theme_apply_success_screen"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ApplyThemeSuccessBinding {
        // Stores the inflated binding in the inherited binding field as well as returning it.
        return ApplyThemeSuccessBinding.inflate(inflater, container).also { binding = it }
    }

    override fun onBack(): Boolean {
        pushActionEvent("click", "btn_done")
        // Passing false as inclusive removes every destination above homeFragment but keeps
        // homeFragment itself.
        findNavController().popBackStack(R.id.homeFragment, false)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPref.shared().set("key.badge.explore", false)
        themeAppModel?.stateExploreBadge?.value = true
        binding.btnDone.setDebouncedClickListener {
            pushActionEvent("click", "btn_done")
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        // A null primary color falls back to the color read from resources.
        themeAppModel?.primaryColor?.collectWhenActive(viewLifecycleOwner) { primaryColor ->
            binding.btnDone.background.applyColorFilter(primaryColor ?: getColorPrimary(resources)
            )
        }
        adapter = ChooseThemeAdapter(
            childFragmentManager,
            lifecycle,
        )
        binding.pagerPreview.adapter = adapter
        // The non-empty guard keeps subList(1, size) valid. With three thumbnails the pager shows
        // the second and third, and with one it shows none.
        viewModel.themeDetailState.collectWhenActive(viewLifecycleOwner) { state ->
            state.data?.theme?.imageThumb?.takeIf { it.isNotEmpty() }?.let { imageThumb ->
                // The first thumbnail is left out of the pager
                val images = imageThumb.subList(1, imageThumb.size)
                adapter.items.clear()
                adapter.items.addAll(images)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
