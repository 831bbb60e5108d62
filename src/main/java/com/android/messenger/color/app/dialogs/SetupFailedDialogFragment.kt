/*
 * Shows a frameless dialog whose set-default button records a click on the parent
 * StartedDefaultAppFragment, calls its requestDefaultSms and closes. The button starts enabled and
 * fully opaque, with the checkbox ticked, only when the app is already the default SMS app; after
 * that each checkbox change goes to a ButtonEnableListener. The terms and policy text gets two
 * links, each handled by a SetupFailedClickListener. The colour under "color_theme" is read in
 * onCreate and saved in onSaveInstanceState, and onCreateView builds the lateinit binding that
 * onViewCreated needs.
 */
package com.android.messenger.color.app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppFragment
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ui.extensions.makeLinks
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.binding.RatingBottomSheetBinding
import app.dialog.listeners.ButtonEnableListener
import app.dialog.listeners.SetupFailedClickListener
import com.android.messenger.color.core.ui.fragments.dialog.listener.OnActionInDialogListener
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.resources2.Style2

class SetupFailedDialogFragment : Hilt_SetupFailedDialogFragment() {
	/**
	 * Public and lateinit; set only in onCreateView, so any access before then throws.
	 */
	lateinit var binding: RatingBottomSheetBinding

	companion object {
		const val DEFAULT_CODE = 0
	}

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
		// Must run before super.onCreateDialog, because setStyle has no effect on a dialog that
		// already exists.
		setStyle(DialogFragment.STYLE_NO_FRAME, Style2.AppBottomSheetDialogThemePayment)
		val dialog = super.onCreateDialog(savedInstanceState)
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?, ): View {
		val view = inflater.inflate(Layout.fragment_dialog_setup_failed, container, false)

		// id follows the view being looked up, so a failed lookup can be reported by its resource
		// name below.
		var id = ResourceIds.btn_set_default
		val btnSetDefault = ViewBindings.findChildViewById<AppCompatButton>(view, id)
		if (btnSetDefault != null) {
			id = ResourceIds.check_box
			val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, id)
			if (checkBox != null) {
				id = ResourceIds.ll_policy
				val llPolicy = ViewBindings.findChildViewById<LinearLayout>(view, id)
				if (llPolicy != null) {
					id = ResourceIds.lottie_animation
					val lottieAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
					if (lottieAnimation != null) {
						id = ResourceIds.setup_failed
						val setupFailed = ViewBindings.findChildViewById<MyTextView>(view, id)
						if (setupFailed != null) {
							id = ResourceIds.tv_content
							val tvContent = ViewBindings.findChildViewById<TextView>(view, id)
							if (tvContent != null) {
								// Required by the layout, but not kept in the binding
								id = ResourceIds.tv_emoji_rate
								if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
									id = ResourceIds.tv_term_of_service_and_police
									val tvTermOfServiceAndPolice = ViewBindings.findChildViewById<TextView>(view, id)
									if (tvTermOfServiceAndPolice != null) {
										// Assumes the layout's root is a CardView; any other root
										// throws ClassCastException.
										val root = view as CardView
										binding = RatingBottomSheetBinding(root, btnSetDefault, checkBox, llPolicy, lottieAnimation, setupFailed, tvContent, tvTermOfServiceAndPolice)
										return root
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null, with id still holding that view's ID.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Uses the same key onCreate reads first, so a recreated dialog keeps its colour.
		outState.putInt("color_theme", themeColor)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Each pair joins a string-resource text with its handler, created with 0 for the terms
		// link and 1 for the policy link.
		binding.tvTermOfServiceAndPolice.makeLinks(
			Pair(getString(StringIds.terms_of_service), SetupFailedClickListener(this, 0)),
			Pair(getString(StringIds.privacy_policies), SetupFailedClickListener(this, 1))
		)
		binding.btnSetDefault.setDebouncedClickListener {
			// Both casts throw unless the parent is a StartedDefaultAppFragment that implements
			// OnActionInDialogListener. The click is recorded before the default SMS request, and
			// the dialog then closes.
			val parent = parentFragment as OnActionInDialogListener
			val fragment = parent as StartedDefaultAppFragment
			fragment.pushActionEvent("click", "btn_set_default")
			fragment.requestDefaultSms()
			dismiss()
		}
		// The starting state follows whether the app is already the default SMS app, checked again
		// each time the view is created.
		if (context.isDefaultSMSApp()) {
			binding.btnSetDefault.alpha = 1f
			binding.checkBox.setChecked(true)
			binding.btnSetDefault.setEnabled(true)
		} else {
			binding.btnSetDefault.alpha = 0.5f
			binding.checkBox.setChecked(false)
			binding.btnSetDefault.setEnabled(false)
		}
		// Attached after the setChecked calls above so they do not reach the listener; from here
		// on it receives each change of the box.
		binding.checkBox.setOnCheckedChangeListener(ButtonEnableListener(this))

	}
}
