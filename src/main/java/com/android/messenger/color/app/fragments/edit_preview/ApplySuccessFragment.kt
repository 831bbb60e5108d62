/*
 * Shows the screen that confirms a theme was applied: it tints the done button with the current
 * primary colour, previews the applied theme in a pager and leads to the user's themes. The colour
 * comes from a flow on themeAppModel that is collected only while the view lifecycle is active, so
 * the tint follows later colour changes. The theme detail comes from navigation arguments.
 */
package com.android.messenger.color.app.fragments.edit_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources2.Layout
import app.resources2.ResourceIds
import app.ui.binding.ApplyThemeSuccessBinding
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import themepreview.EditPreviewThemeFragmentArgs
import themepreview.ThemePreviewAdapter

class ApplySuccessFragment : Hilt_ApplySuccessFragment<ApplyThemeSuccessBinding>() {

    private val navArgs: EditPreviewThemeFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutRes: Int = Layout.fragment_apply_theme_success

    override val screen: String = "theme_apply_success_screen"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ApplyThemeSuccessBinding {
        binding = ApplyThemeSuccessBinding.inflate(inflater, container)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null emitted colour falls back to the resource primary colour; if themeAppModel or its
        // flow is null, the button keeps its layout background.
        themeAppModel?.primaryColor?.collectWhenActive(viewLifecycleOwner) { color ->
            val currentFillColor: Int = color ?: resources.getColorPrimary()

            binding.btnDone.background.applyColorFilter(currentFillColor)
        }

        val adapter = ThemePreviewAdapter()
        binding.pagerPreview.setAdapter(adapter)

        // The same theme detail is listed twice, so the pager holds two identical pages.
        val item = arrayOf(
           navArgs.themeDetail,
            navArgs.themeDetail
        )
        adapter.submitList(item.asList())



        // The debounced listener keeps rapid taps from firing several navigations from this
        // destination.
        binding.btnDone.setDebouncedClickListener {
            val navController = findNavController()
            val action = ActionOnlyNavDirections(
                ResourceIds.action_applySuccessFragment_to_myThemeFragment
            )
            navController.navigate(action)
        }
    }
}
