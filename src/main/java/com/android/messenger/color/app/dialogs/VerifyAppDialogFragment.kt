/*
 * Shows a frameless dialog that ignores touches outside it and passes key events to a
 * BackKeyDismissListener. Tapping its single text view opens a store listing, first through the
 * store app's scheme and, if no activity can handle that, through the store's web page. The
 * binding is built in onCreateView and used in onViewCreated, so that order must hold.
 */
package com.android.messenger.color.app.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import app.ui.binding.CardTextBinding
import kotlinx.coroutines.launch
import app.dialog.listeners.BackKeyDismissListener
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Style2

class VerifyAppDialogFragment : DialogFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardTextBinding

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog, because setStyle has no effect on a dialog that
        // already exists.
        setStyle(DialogFragment.STYLE_NO_FRAME, Style2.AppBottomSheetDialogThemePayment)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this leaves closing to the key listener rather than to
        // outside taps.
        dialog.setOnKeyListener(BackKeyDismissListener(1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(Layout.fragment_dialog_verify_app, container, false)

        // This is the only required child; if it is missing, the exception names its resource.
        val id = ResourceIds.tv_download
        val tvDownload = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvDownload == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Assumes the layout's root is a CardView; any other root throws ClassCastException.
        binding = CardTextBinding(view as CardView, tvDownload, 1)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textView
            .setDebouncedClickListener {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    // Open the store app, falling back to the store's web page
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")))
                    } catch (e: ActivityNotFoundException) {
                        // Only ActivityNotFoundException falls back; any other error, or a failure
                        // of this second start, is not caught here.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")))
                    }
                }
            }
    }
}
