/*
 * Bottom sheet that asks the user for a rating, drawn in a theme colour. newInstance puts the
 * colour in the arguments, onCreate resolves it, and onSaveInstanceState writes it back under the
 * same key, so the colour survives recreation. onViewCreated locks the sheet and gives this sheet
 * to the click and rating bar listeners. pushActionEvent records a click event tagged with this
 * screen's name.
 */
package com.android.messenger.color.app.fragments.rate

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.android.messenger.color.app.theme.getColorPrimary
import com.quaravex.eventlog.lib.common.EventScreen
import com.quaravex.eventlog.lib.data.EventFactory
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RatingBottomSheetBinding
import listeners.RatingChangeListener
import res.R

@AndroidEntryPoint
class RatingBottomSheet : Hilt_RatingBottomSheet(), EventScreen {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RatingBottomSheetBinding

    private var colorTheme: Int = Color.parseColor("#4C67F6")

    override val screen: String get() {
        return "rating_screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so each elvis step falls through only on a
        // null bundle. With no saved state and arguments holding X, the result is X. The primary
        // colour is used only when both bundles are null.
        colorTheme = savedInstanceState?.getInt("color_theme")
            ?: arguments?.getInt("color_theme")
                    ?: resources.getColorPrimary()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog, which builds the dialog from the style set here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogThemeSuccess)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RatingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the window paints nothing behind the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", colorTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog?.window)?.run {
            setWindowAnimations(R.style.BottomSheetDialogAnimation)
        }

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Dragging cannot move or close the sheet.
            isDraggable = false
            state = 3
        }

        binding.tvEmojiRate.setOnClickListener(RatingBottomSheetClickListener(this, 0))

        binding.tvLater.setOnClickListener(RatingBottomSheetClickListener(this, 1))

        binding.ratingBar.onRatingBarChangeListener =
            RatingChangeListener(this)
    }

    fun pushActionEvent(type: String?, action: String) {
        // No event is pushed once the fragment has no context.
        if (context != null) {
            EventFactory.newActionEvent()
                .screen(screen)
                .type("click")
                .name(action)
                .push(context)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** A sheet drawn in the given theme colour. */
        @JvmStatic
        fun newInstance(colorTheme: Int): RatingBottomSheet {
            return RatingBottomSheet().apply {
                // Arguments are kept across recreation, so onCreate can still read this colour.
                arguments = Bundle().apply { putInt("color_theme", colorTheme) }
            }
        }
    }
}
