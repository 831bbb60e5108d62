/*
 * Shows a frameless dialog with a close icon and a button that switches the parent HomeFragment's
 * bottom navigation to the theme-explore page before closing. The colour under "color_theme" is
 * read from saved state or arguments in onCreate and written back in onSaveInstanceState, so it
 * survives recreation. onCreateView looks up each required child view and builds the RatingBinding
 * that onViewCreated then uses to attach the click handlers. The binding is lateinit, so this
 * order must hold.
 */
package com.android.messenger.color.app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.android.messenger.color.app.fragments.home.HomeFragment
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.ui.views.MyTextView
import app.ui.binding.HomeBinding
import app.ui.binding.RatingBinding
import listeners.SetupCompleteDialogListener
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Style2

class SetupCompleteDialogFragment : Hilt_SetupCompleteDialogFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RatingBinding

    /**
     * onCreate always reassigns this, so the starting value is seen only before then.
     */
    private var themeColor: Int = Color.parseColor("#4C67F6")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments; without either the theme's primary colour is used
        themeColor = (savedInstanceState ?: arguments)?.getInt("color_theme") ?: resources.getColorPrimary()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, since setStyle has
        // no effect on a dialog that already exists.
        setStyle(DialogFragment.STYLE_NO_FRAME, Style2.AppBottomSheetDialogThemePayment)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(Layout.fragment_dialog_setup_complete, container, false)

        // id follows the view being looked up, so when a lookup fails the exception below can name
        // the missing view.
        var id = ResourceIds.btn_explore_theme
        val btnExploreTheme = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (btnExploreTheme != null) {
            id = ResourceIds.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivClose != null) {
                id = ResourceIds.lottie_animation
                val lottieAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                if (lottieAnimation != null) {
                    id = ResourceIds.setup_failed
                    val setupFailed = ViewBindings.findChildViewById<MyTextView>(view, id)
                    if (setupFailed != null) {
                        id = ResourceIds.tv_content
                        val tvContent = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvContent != null) {
                            id = ResourceIds.tv_emoji_rate
                            val tvEmojiRate = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (tvEmojiRate != null) {
                                // Assumes the layout's root is a CardView; any other root throws
                                // ClassCastException.
                                val root = view as CardView
                                binding = RatingBinding(root, btnExploreTheme, ivClose, lottieAnimation, setupFailed, tvContent, tvEmojiRate)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding that view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key onCreate reads first, so a recreated dialog gets this colour back.
        outState.putInt("color_theme", themeColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ImageView held as ratingBar only dismisses, while the button held as rateLayout
        // first changes the page.
        super.onViewCreated(view, savedInstanceState)

        (binding.ratingBar as ImageView).setDebouncedClickListener { dismiss() }
        (binding.rateLayout as AppCompatButton).setDebouncedClickListener {
            // Both casts throw unless the parent fragment is a HomeFragment that implements
            // SetupCompleteDialogListener; selecting the nav item changes the page before the
            // dialog closes.
            val listener = parentFragment as SetupCompleteDialogListener
            ((listener as HomeFragment).binding as HomeBinding).navView.selectedItemId = ResourceIds.themeExploreFragment
            dismiss()
        }
    }
}
