/*
 * Bottom sheet offering ways to unlock a theme, tinted with a theme color. The color comes from
 * saved state, then arguments, then the app's primary color, and is saved again on every state
 * save. The views are bound in onCreateView, and onViewCreated then colors them and gives each of
 * the three buttons an UnlockSheetClickListener with its own index. The unlock-with-ad button
 * follows the injected InterAdService's rewardAdReady value: it is tinted and enabled while an ad
 * is ready, and greyed out and disabled otherwise.
 */
package com.android.messenger.color.app.fragments.preview_download

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.android.messenger.color.R
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as BehaviorBottomSheetDialog
import javax.inject.Inject

@AndroidEntryPoint
class ThemeUnlockBottomSheetFragment : Hilt_ThemeUnlockBottomSheetFragment() {
    @Inject
    lateinit var interAdService: InterAdService

    lateinit var binding: DialogBinding
    /**
     * Fallback value only, since onCreate always overwrites it.
     */
    private var colorTheme: Int = Color.parseColor("#4C67F6")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls through only when a Bundle is null; Bundle.getInt returns 0 for a missing key, so
        // a non-null bundle without "color_theme" yields 0.
        colorTheme = savedInstanceState?.getInt("color_theme")
            ?: arguments?.getInt("color_theme")
                    ?: resources.getColorPrimary()
    }


    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super.onCreateDialog so the frameless bottom-sheet style applies to the
        // dialog that super creates.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be assigned here because onViewCreated reads it right after.
        return inflater.inflate(R.layout.theme_unlock_bottom_sheet_fragment, container, false).run {
            binding = DialogBinding(
                this as LinearLayout,
                requireChildView(R.id.iv_camera),
                requireChildView(R.id.line),
                requireChildView(R.id.ll_remove_ads),
                requireChildView(R.id.ll_unlock_with_ad),
                requireChildView(R.id.tv_content),
                requireChildView(R.id.tv_maybe_later),
                requireChildView(R.id.tv_unlock_with_ads)
            )
            binding.root
        }
    }

    // Fails like a generated view binding when the layout lacks a required view.
    private fun <T : View> View.requireChildView(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the current tint across recreation such as rotation, and onCreate reads it back
        // first.
        outState.putInt("color_theme", colorTheme)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the dialog's window, so nothing happens when the fragment has no dialog.
        dialog?.window?.setWindowAnimations(R.style.BottomSheetDialogAnimation)

        (dialog as? BehaviorBottomSheetDialog)?.behavior?.let {
            it.isDraggable = false
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        this.binding.llRemoveAds.background.applyColorFilter(colorTheme)
        this.binding.line.setBackgroundColor(colorTheme)
        // Each button gets its own listener instance, told apart only by the index 0, 1 or 2.
        this.binding.llRemoveAds.setOnClickListener(UnlockSheetClickListener(this@ThemeUnlockBottomSheetFragment, 0))

        this.binding.llUnlockWithAd.setOnClickListener(
            UnlockSheetClickListener(
                this@ThemeUnlockBottomSheetFragment,
                1
            )
        )
        this.binding.tvMaybeLater.setOnClickListener(
            UnlockSheetClickListener(
                this@ThemeUnlockBottomSheetFragment,
                2
            )
        )
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // binding is not touched after that.
        interAdService.rewardAdReady.observe(viewLifecycleOwner) { isAdReady ->
            if (isAdReady) {
                // Uses the theme color at 0.8 alpha, so the ready button is a softer shade than
                // the remove-ads button, which uses the full color.
                this.binding.llUnlockWithAd.background.applyColorFilter(colorTheme.toAlpha(0.8f))
                this.binding.tvUnlockWithAds.setTextColor(resources.getColor(R.color.white, null))
                this.binding.ivCamera.setColorFilter(resources.getColor(R.color.white, null))
                this.binding.llUnlockWithAd.isEnabled = true
            } else {
                this.binding.llUnlockWithAd.background.applyColorFilter(
                    resources.getColor(
                        R.color.neutral800,
                        null
                    )
                )
                this.binding.tvUnlockWithAds.setTextColor(resources.getColor(R.color.neutral600, null))
                this.binding.ivCamera.setColorFilter(resources.getColor(R.color.neutral600, null))
                // Disabling it means the unlock-with-ad listener gets no taps while no reward ad
                // is ready.
                this.binding.llUnlockWithAd.isEnabled = false
            }
        }
    }


}
