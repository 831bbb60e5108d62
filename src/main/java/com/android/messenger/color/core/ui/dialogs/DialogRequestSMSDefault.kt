/*
 * Shows a dialog with an accept button and a policy link. onCreateView inflates the layout by
 * hand, finds both TextViews and stores them in binding. onViewCreated then uses binding to attach
 * debounced click handlers. Accepting logs an analytics event, dismisses the dialog and notifies
 * an OnRequestSMSListener; the policy link opens a web page.
 */
package com.android.messenger.color.core.ui.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import res.R
import app.ui.binding.DialogRequestSmsDefaultBinding
import com.android.messenger.color.core.analytics.trackClickAction
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener

class DialogRequestSMSDefault : DialogFragment() {

    private lateinit var binding: DialogRequestSmsDefaultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val containerView = inflater.inflate(R.layout.dialog_request_sms_default, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.btn_accept

        // A null from either lookup falls through the chained lets to the throw below. The
        // inflated root must be a LinearLayout or the cast throws ClassCastException.
        return containerView.findViewById<TextView>(missingId)?.let { btnAccept ->
            missingId = R.id.tv_policy
            containerView.findViewById<TextView>(missingId)?.let { tvPolicy ->
                DialogRequestSmsDefaultBinding(
                    containerView as LinearLayout,
                    btnAccept,
                    tvPolicy
                ).also {binding = it }.root}
        }
            ?: throw NullPointerException(
                "Missing required view with ID: ${containerView.resources.getResourceName(
                    missingId
                )}"
            )
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            window?.apply {
                // Runs on every resume and swaps the default dialog window background for a
                // transparent one, so only the inflated layout is drawn.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already assigned the lateinit binding by this point, so action can read
        // it safely.
        action()
    }

    private fun action(){
        binding.apply {
            btnAccept.setDebouncedClickListener {
                root.context.trackClickAction("theme_preview_download_screen","btn_set_default")
                // The dialog is dismissed before the listener is called, so the listener runs
                // while the dialog is already closing.
                dismiss()
                onClickAccept()
            }
            tvPolicy.setDebouncedClickListener {
                root.context.trackClickAction("theme_preview_download_screen","btn_policy")
                openPolicy()
            }
        }
    }

    private fun onClickAccept(){
        val parentFragment = parentFragment
        val activity = activity
        // The parent fragment wins when both it and the activity implement the listener. If
        // neither does, the tap only dismisses the dialog.
        if (parentFragment is OnRequestSMSListener) parentFragment.onClickAccept()
        else if (activity is OnRequestSMSListener) activity.onClickAccept()
    }

    private fun openPolicy(){
        // Any exception from starting the viewer, such as no app able to open the link, is caught
        // and the tap does nothing.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy")))
        } catch (e: Exception){
        }
    }


    fun interface OnRequestSMSListener {
        fun onClickAccept()
    }

    companion object {
        const val TAG = "PermissionBottomSheetFragment"
    }
}
