/*
 * Shows a bottom sheet with save-as, save-current and discard choices for a theme being edited.
 * Each choice calls into the parent EditThemeFragment and then dismisses the sheet. The theme
 * color, and whether the save-current button is shown, are read from the saved state or the
 * fragment arguments in onCreate. They are written back under the same keys in onSaveInstanceState
 * and applied to the buttons in onViewCreated.
 */
package com.android.messenger.color.app.fragments.edit_theme

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.android.messenger.color.app.R
import com.android.messenger.color.app.databinding.FragmentSaveBottomSheetBinding
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.analytics.trackClickAction
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.goBack
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SaveBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentSaveBottomSheetBinding

    /**
     * The literal only holds until onCreate runs, because the elvis chain there always ends in a
     * non-null color and overwrites it.
     */
    private var colorTheme: Int = "#4C67F6".toColorInt()
    private var showUpdateCurrent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved bundle takes priority over the arguments, and the primary color is used
        // only when both bundles are null; a present bundle without the key yields 0 from
        // Bundle.getInt.
        colorTheme = savedInstanceState?.getInt("color_theme")
            ?: arguments?.getInt("color_theme") ?: resources.getColorPrimary()

        // Same priority as the color; with no bundles at all, the flag is false and the
        // save-current button stays hidden.
        showUpdateCurrent = savedInstanceState?.getBoolean("is_show_update_current")
            ?: arguments?.getBoolean("is_show_update_current") ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the dialog is
        // created without this theme.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSaveBottomSheetBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window background is made transparent on every resume, so only the inflated layout
        // draws behind the sheet's content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones read in onCreate, which lets a recreated sheet keep its color
        // and button visibility.
        outState.putInt("color_theme", colorTheme)
        outState.putBoolean("is_show_update_current", showUpdateCurrent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSaveAs.setDebouncedClickListener {
            val context = binding.root.context
            context.trackClickAction("theme_edit_screen", "btn_save_as")
            (parentFragment as EditThemeFragment?)?.onClickLater()
            dismiss()
        }

        binding.btnSaveCurrent.setDebouncedClickListener {
            val context = binding.root.context
            context.trackClickAction("theme_edit_screen", "btn_save")
            (parentFragment as EditThemeFragment?)?.onClickUpdate()
            dismiss()
        }

        binding.btnDiscard.setDebouncedClickListener {
            val context = binding.root.context
            context.trackClickAction("theme_edit_screen", "btn_discard")
            (parentFragment as EditThemeFragment?)?.apply {
                // The parent's view model is reset and the parent navigates back before this sheet
                // dismisses itself.
                viewModel.clearOverrides()
                viewModel.firstLoad = false
                goBack()
            }
            dismiss()
        }

        if (showUpdateCurrent) {
            binding.btnSaveCurrent.beVisible()
        } else {
            binding.btnSaveCurrent.beGone()
        }

        // The save-as button gets the full theme color, and save-current gets colorTheme passed
        // through toAlpha(0.5f).
        binding.btnSaveAs.background.applyColorFilter(colorTheme)
        binding.btnSaveCurrent.background.applyColorFilter(colorTheme.toAlpha(0.5f))
    }
}
