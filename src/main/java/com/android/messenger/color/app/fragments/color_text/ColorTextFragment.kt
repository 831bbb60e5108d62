/*
 * A bottom-sheet dialog fragment that lets the user pick a text colour from a palette held by the
 * activity-scoped view model. onCreate restores the chosen colour and text type, onCreateView
 * binds the required views by hand, and onViewCreated fixes the sheet open, fills the colour list
 * and sets the title. setUpColourAdapter highlights the palette entry that matches the stored
 * colour. Each tap moves that highlight and writes the tapped colour into the view model, where
 * the host activity and its other fragments can read it.
 */
package com.android.messenger.color.app.fragments.color_text

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.resources2.Style2
import app.ui.binding.SearchResultBinding
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.toColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import palette.ColourAdapter
import palette.ColourClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog as BehaviorBottomSheetDialog

@AndroidEntryPoint
class ColorTextFragment : Hilt_ColorTextFragment() {
    /**
     * Scoped to the host activity, so a colour written here outlives this dialog.
     */
    val viewModel by activityViewModels<ColorTextViewModel>()
    private lateinit var binding: SearchResultBinding
    lateinit var colourAdapter: ColourAdapter
    /**
     * Hex string, parsed with toColor when the list is built; white when neither saved state nor
     * arguments supply one.
     */
    var selectedColor: String = "#FFFFFF"
    /**
     * 1 picks the chat title; any other value picks the home title.
     */
    var textType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated dialog keeps its last colour rather than
        // the one it was opened with.
        selectedColor =
            savedInstanceState?.getString("color") ?: arguments?.getString("color") ?: "#FFFFFF"
        // Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when both
        // bundles are null.
        textType = savedInstanceState?.getInt("type") ?: arguments?.getInt("type") ?: 1

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super builds the dialog, or the dialog would not use this
        // theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, Style2.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(Layout.fragment_color_text, container, false)
        // Tracks the id being looked up so a missing view can be reported
        var id = ResourceIds.btn_save
        val btnSave = rootView.findViewById<TextView>(id)
        if (btnSave != null) {
            id = ResourceIds.cv_colour
            val cvColour = rootView.findViewById<CardView>(id)
            if (cvColour != null) {
                id = ResourceIds.rv_colour
                val rvColour = rootView.findViewById<RecyclerView>(id)
                if (rvColour != null) {
                    id = ResourceIds.tv_reset
                    val tvReset = rootView.findViewById<MyTextView>(id)
                    if (tvReset != null) {
                        id = ResourceIds.tv_title
                        val tvTitle = rootView.findViewById<MyTextView>(id)
                        if (tvTitle != null) {
                            binding = SearchResultBinding(
                                rootView as ConstraintLayout,
                                btnSave,
                                cvColour,
                                rvColour,
                                tvReset,
                                tvTitle,
                                1
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // id still holds the first lookup that returned null, so the message names the view that
        // was missing.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Keeps selectedColor and textType across recreation, and onCreate reads them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("color", selectedColor)
        outState.putInt("type", textType)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(Style2.BottomSheetDialogAnimation)
        (dialog as? BehaviorBottomSheetDialog)?.behavior?.apply {
            // Not hideable and opened fully expanded, so the sheet cannot be dragged off the
            // screen.
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        setUpColourAdapter()
        binding.tertiaryView.setOnClickListener(ColourClickListener(this, 0))
        setUpColourAdapter()
        binding.bodyView.setOnClickListener(ColourClickListener(this, 1))


        if (textType == 1) {
            binding.titleText.text = getString(StringIds.color_text_chat)
        } else {
            binding.titleText.text = getString(StringIds.color_text_home)
        }
    }

    /**
     * Each call makes a new adapter and attaches it to the list, so the most recent call sets
     * which adapter the list shows.
     */
    private fun setUpColourAdapter() {
        colourAdapter = ColourAdapter()
        (binding.secondaryView as RecyclerView).adapter = colourAdapter
        colourAdapter.setItemClick { index, color ->
            val oldSelectedIndex = colourAdapter.selectedIndex
            // Both the old and the new positions are refreshed so that only one item shows as
            // selected. For example, going from 2 to 5 redraws items 2 and 5.
            colourAdapter.selectedIndex = index
            colourAdapter.notifyItemChanged(oldSelectedIndex)
            colourAdapter.notifyItemChanged(colourAdapter.selectedIndex)
            viewModel.selectedTextColor.value = color
        }
        colourAdapter.submitList(viewModel.colorPalette)
        val currentSelected = selectedColor.toColor()
        // indexOf gives -1 when the stored colour is not in the palette.
        val currentSelectedIndex = viewModel.colorPalette.indexOf(currentSelected)
        val oldSelectedIndex = colourAdapter.selectedIndex
        colourAdapter.selectedIndex = currentSelectedIndex
        colourAdapter.notifyItemChanged(oldSelectedIndex)
        colourAdapter.notifyItemChanged(colourAdapter.selectedIndex)
    }
    companion object {
        const val TYPE_NONE = 0
    }

}
