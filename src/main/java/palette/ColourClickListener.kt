package palette

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.android.messenger.color.app.fragments.color_text.ColorTextFragment
import com.android.messenger.color.core.utility.extensions.toColor

/**
 * The colour sheet's two buttons: type 0 resets the pick to the colour the sheet opened with,
 * type 1 hands the picked colour and the text type to the editor and closes the sheet.
 */
class ColourClickListener(private val fragment: ColorTextFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val openedColor = fragment.selectedColor.toColor()
        when (type) {
            0 -> {
                fragment.viewModel.selectedTextColor.value = null
                val adapter = fragment.colourAdapter
                val oldSelectedIndex = adapter.selectedIndex
                adapter.selectedIndex = fragment.viewModel.colorPalette.indexOf(openedColor)
                adapter.notifyItemChanged(oldSelectedIndex)
                adapter.notifyItemChanged(adapter.selectedIndex)
            }
            else -> {
                val color = fragment.viewModel.selectedTextColor.value as Int? ?: openedColor ?: return
                fragment.setFragmentResult(
                    "request_key_custom_color",
                    bundleOf("bundle_key_text_color" to color, "bundle_key_type_text_color" to fragment.textType)
                )
                fragment.dismiss()
            }
        }
    }
}
