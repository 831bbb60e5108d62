/*
 * Shows a bottom sheet that sends the user to network settings, tinted with a theme colour. The
 * colour is read in onCreate from the saved state or the arguments, applied to the button and line
 * in onViewCreated, and written back in onSaveInstanceState so recreation keeps it. A click
 * notifies a parent fragment that implements NetworkSettingsListener, then closes the sheet.
 */
package com.android.messenger.color.app.fragments.edit_preview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.Layout
import app.resources2.ResourceIds
import app.ui.binding.BottomSheetBinding
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import themepreview.NetworkSettingsListener

class BottomSheetNetwork : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetBinding
    var colorTheme = "#4C67F6".toColorInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments. The resource primary colour is used only when both are
        // null; a bundle without the key gives getInt's default of 0.
        colorTheme = (savedInstanceState ?: arguments)?.getInt(
            "color_theme"
        ) ?: resources.getColorPrimary()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(context)
            .inflate(Layout.bottom_sheet_network, container, false)

        // The binding is built by hand from the inflated root and the views looked up by id, so
        // these ids must exist in the layout or the non-null parameters fail.
        binding = BottomSheetBinding(view as ConstraintLayout, view.findViewById<View>(ResourceIds.btn_go_to_setting), view.findViewById<View>(ResourceIds.line), 6)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume so the sheet's own background, not the dialog window, is
        // what shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnGoToSetting.setDebouncedClickListener {
            // Only a parent fragment is notified; a sheet shown from an activity just dismisses.
            if (parentFragment is NetworkSettingsListener) {
                (parentFragment as NetworkSettingsListener).onNetworkSettingsClick()
            }
            dismiss()
        }
        binding.line.setBackgroundColor(colorTheme)
        binding.btnGoToSetting.background.applyColorFilter(colorTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", colorTheme)
    }
}

// The network sheet's button and the coloured line above it.
private val BottomSheetBinding.btnGoToSetting get() = contentView
/**
 * Both properties map the fixed binding slots to this sheet's views, matching the order the
 * constructor receives them.
 */
private val BottomSheetBinding.line get() = titleView
