/*
 * Shows a bottom sheet where the user picks the screen-lock delay from a list of time options, and
 * saves the pick into the base config. onCreate settles the accent colour. onCreateView inflates
 * the layout and checks it, and onViewCreated wires the list, the cancel view and the selection
 * callback, so binding must exist before onViewCreated runs. A tap on a row moves the highlight,
 * stores that option's seconds, posts a "lock_screen_result" fragment result and closes the sheet,
 * while cancel only closes it. The colour survives recreation through the saved state.
 */
package com.android.messenger.color.app.fragments.lock

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.TimeAdapter
import app.helpers.timeOptions
import app.models.TimeOption
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Style2
import app.ui.binding.MultiViewBinding
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.ui.views.MyTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LockTimeBottomSheetFragment: BottomSheetDialogFragment() {
    /**
     * Placeholder only, since onCreate always replaces it.
     */
    private var colorTheme: Int = Color.parseColor("#4C67F6")
    private lateinit var adapterTime: TimeAdapter
    private lateinit var binding: MultiViewBinding
    private var timeOptions: List<TimeOption> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state wins over the arguments from newInstance, and the theme primary colour is
        // used only when neither bundle exists.
        colorTheme = savedInstanceState?.getInt("color_theme")
            ?: arguments?.getInt("color_theme")
                    ?: resources.getColorPrimary()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            Layout.fragment_lock_time_bottom_sheet,
            container,
            false
        )
        // Every child view is required; a missing one is reported by its resource name
        var id = ResourceIds.content
        val content = ViewBindings.findChildViewById<MyTextView>(view, id)
        if (content != null) {
            id = ResourceIds.rv_time
            val rvTime = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (rvTime != null) {
                id = ResourceIds.tv_cancel
                val tvCancel = ViewBindings.findChildViewById<MyTextView>(view, id)
                if (tvCancel != null) {
                    id = ResourceIds.tv_title
                    val tvTitle = ViewBindings.findChildViewById<MyTextView>(view, id)
                    if (tvTitle != null) {
                        binding = MultiViewBinding(view as RelativeLayout, content, rvTime, tvCancel, tvTitle, 3)
                        return binding.root
                    }
                }
            }
        }
        // id still holds the last lookup tried, so the message names the first child that was not
        // found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", colorTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(Style2.BottomSheetDialogAnimation)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Dragging is off and the sheet opens fully expanded, so the whole list shows at once
            // and a swipe does not close it.
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        (binding.tertiaryView as MyTextView).setOnClickListener {
            dismiss()
        }
        context?.let {
            timeOptions = it.timeOptions()
        }
        // indexOfFirst gives -1 when the stored seconds match no option, so the adapter then
        // starts with -1. The stored value falls back to 1000 when no config is reachable.
        val timeIndex = timeOptions.indexOfFirst {
            it.seconds == (context?.getBaseConfig()?.timeLockScreen ?: 1000)
        }
        // The callback receives the tapped index. It can refer to adapterTime because it only runs
        // after this assignment has finished.
        adapterTime = TimeAdapter(timeIndex, colorTheme) {
            adapterTime.apply {
                // Both the old and the new row are refreshed, so the highlight moves without
                // redrawing the whole list.
                val oldIndex = selectedIndex
                selectedIndex = it
                notifyItemChanged(oldIndex)
                notifyItemChanged(selectedIndex)
            }
            // The guard keeps -1 from being used to index timeOptions.
            if (it != -1) {
                context?.getBaseConfig()?.timeLockScreen =
                    timeOptions[it].seconds
            }
            // The bundle carries only a flag, not the chosen time, which at this point lives only
            // in the base config.
            setFragmentResult(
                "lock_screen_result",
                bundleOf("lock_time_result" to true)
            )
            dismiss()
        }
        (binding.secondaryView as RecyclerView).apply {
            adapter = adapterTime
        }
        adapterTime.submitList(timeOptions)
        (binding.tertiaryView as MyTextView).setTextColor(colorTheme)
    }

    companion object {
        /** The lock settings open it with their primary colour; the choice comes back as "lock_screen_result". */
        fun newInstance(colorPrimary: Int) = LockTimeBottomSheetFragment().apply {
            arguments = bundleOf("color_theme" to colorPrimary)
        }
    }
}
