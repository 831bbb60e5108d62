/*
 * Fragment screen that edits the locally stored user profile: avatar, first name, last name and
 * phone number. It inflates its own binding, reads the saved UserEntity from AppPref in
 * onViewCreated and fills the inputs, then writes a merged entity back when done is tapped.
 * Picking an avatar chains two launchers: the gallery launcher passes its result to a crop
 * launcher, whose callback shows the image and records avatarUrl. The focus, text-change and clear
 * helpers each get this fragment plus an index, 0 for name, 1 for last name and 2 for phone.
 */
package com.android.messenger.color.app.fragments.edit_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import com.android.messenger.color.core.database.messages.entities.UserEntity
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.MyEditText
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.goBack
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.helpers.loadAvatarCrop
import com.android.messenger.color.core.utility.helpers.loadImageCenterCrop
import com.android.messenger.color.core.utility.helpers.openGallery
import com.android.messenger.color.core.utility.helpers.resultCropImage
import com.android.messenger.color.core.utility.helpers.resultImage
import com.google.android.material.imageview.ShapeableImageView
import app.ui.binding.EditProfileBinding
import app.editprofile.listeners.ClearButtonVisibilityWatcher
import app.editprofile.listeners.ClearTextClickListener
import app.editprofile.listeners.FocusBackgroundListener
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds

class EditProfileFragment : Hilt_EditProfileFragment<EditProfileBinding>() {

    /**
     * Profile loaded in onViewCreated; stays null when nothing is saved, so the inputs start empty
     * and done falls back to defaults.
     */
    private var userEntity: UserEntity? = null
    /**
     * Set only by the crop callback; when non-null it overrides the stored avatar on save.
     */
    private var avatarUrl: String? = null

    /**
     * Assigned in onViewCreated after the set-avatar listener is attached; that listener reads it
     * only on a click, by which time it has been assigned.
     */
    private lateinit var resultAvatar: ActivityResultLauncher<Intent?>

    override val layoutRes: Int get() {
        return Layout.fragment_edit_profile
    }

    /**
     * Fails fast, with the missing resource name, if the layout lacks any expected child. The root
     * is cast to LinearLayout, so a layout with another root type throws ClassCastException.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EditProfileBinding {
        val view = inflater.inflate(Layout.fragment_edit_profile, container, false)

        // Every child of the layout is required; the first missing one fails the inflation
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val avatarImage = requireChild<ShapeableImageView>(ResourceIds.avatar_image)
        val cancel = requireChild<MyTextView>(ResourceIds.cancel)
        val done = requireChild<MyTextView>(ResourceIds.done)
        val edtInputLastNameValue = requireChild<MyEditText>(ResourceIds.edt_input_last_name_value)
        val edtInputNameValue = requireChild<MyEditText>(ResourceIds.edt_input_name_value)
        val edtInputPhoneNumberValue = requireChild<MyEditText>(ResourceIds.edt_input_phone_number_value)
        val ivClearLast = requireChild<ImageView>(ResourceIds.iv_clear_last)
        val ivClearName = requireChild<ImageView>(ResourceIds.iv_clear_name)
        val ivClearPhone = requireChild<ImageView>(ResourceIds.iv_clear_phone)
        val llLastName = requireChild<LinearLayout>(ResourceIds.ll_last_name)
        val llName = requireChild<LinearLayout>(ResourceIds.ll_name)
        val llPhoneNumber = requireChild<LinearLayout>(ResourceIds.ll_phone_number)
        val setAvatar = requireChild<MyTextView>(ResourceIds.set_avatar)

        // Arguments are positional, so their order must follow the EditProfileBinding constructor
        // parameters.
        binding = EditProfileBinding(
            view as LinearLayout, avatarImage, cancel,
            done, edtInputLastNameValue, edtInputNameValue,
            edtInputPhoneNumberValue, ivClearLast,
            ivClearName, ivClearPhone,
            llLastName, llName, llPhoneNumber, setAvatar
        )
        return binding as EditProfileBinding
    }

    /**
     * Valid only after inflateBinding has assigned binding.
     */
    private val viewBinding: EditProfileBinding
        get() = binding as EditProfileBinding

    /**
     * Assumes the host activity is a BaseSimpleActivity; any other host throws on the cast.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as BaseSimpleActivity).hideKeyboard()
    }

    override val screen: String get() {
        return "edit_profile_screen"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Leaves userEntity null when no profile has been saved.
        AppPref.shared().getUserEntity()?.let {
            userEntity = it
        }

        viewBinding.cancel.setDebouncedClickListener {
            goBack()
        }

        viewBinding.done.setDebouncedClickListener {
            goBack()
        }

        viewBinding.setAvatar.setDebouncedClickListener {
            openGallery(resultAvatar)
        }

        // The crop launcher is built first because the gallery launcher needs it to forward the
        // picked image.
        val resultAvatarCrop = resultCropImage(this) {
            loadImageCenterCrop(it, viewBinding.avatarImage)
            avatarUrl = it
        }
        resultAvatar = resultImage(this, resultAvatarCrop)


        // Blank means empty after trim, but non-blank input is saved untrimmed. For example, "  "
        // in the name field with no stored profile saves the app name string; " Ann " saves with
        // its spaces. A blank last name falls back to "" and a blank phone falls back to null.
        viewBinding.done.setDebouncedClickListener {
            // Blank fields keep the values that were saved before
            AppPref.shared().saveUserEntity(
                UserEntity(
                    avatarUrl ?: userEntity?.avatar,
                    if (viewBinding.edtInputNameValue.text.toString().trim().isEmpty()) {
                        // The app name serves as a placeholder name; the display code in this
                        // method shows that placeholder as an empty field.
                        userEntity?.name ?: context?.getString(StringIds.app_name)
                    } else {
                        viewBinding.edtInputNameValue.text.toString()
                    },
                    if (viewBinding.edtInputLastNameValue.text.toString().trim().isEmpty()) {
                        userEntity?.lastName ?: ""
                    } else {
                        viewBinding.edtInputLastNameValue.text.toString()
                    },
                    if (viewBinding.edtInputPhoneNumberValue.text.toString().trim().isEmpty()) {
                        userEntity?.phoneNumber
                    } else {
                        viewBinding.edtInputPhoneNumberValue.text.toString()
                    }
                )
            )

            (activity as BaseSimpleActivity).hideKeyboard()
            goBack()
        }

        // Returns before hiding the keyboard, the reverse of the done handler's order.
        viewBinding.cancel.setDebouncedClickListener {
            goBack()
            (activity as BaseSimpleActivity).hideKeyboard()
        }

        // A null or empty stored avatar shows the default drawable; if context is null, that
        // drawable is null too.
        userEntity?.let {
            if (!it.avatar.isNullOrEmpty()) {
                loadImageCenterCrop(it.avatar, viewBinding.avatarImage)
            } else {
                val defaultImage = context?.let { it1 -> ContextCompat.getDrawable(it1, DrawableIds.ic_avatar_default) }
                loadAvatarCrop(defaultImage, viewBinding.avatarImage)
            }
            // A name equal to the placeholder app name is shown as empty, so saving a blank name
            // keeps the placeholder.
            viewBinding.edtInputNameValue.setText(if (it.name == context?.getString(StringIds.app_name)) "" else it.name)
            viewBinding.edtInputLastNameValue.setText(it.lastName)
            viewBinding.edtInputPhoneNumberValue.setText(it.phoneNumber)
        }

        // The same index numbering is used by the text watchers and clear buttons below, so each
        // field maps to the same number in all three helpers.
        viewBinding.edtInputNameValue.setOnFocusChangeListener(FocusBackgroundListener(this, 0))
        viewBinding.edtInputLastNameValue.setOnFocusChangeListener(FocusBackgroundListener(this, 1))
        viewBinding.edtInputPhoneNumberValue.setOnFocusChangeListener(FocusBackgroundListener(this, 2))

        viewBinding.edtInputNameValue.addTextChangedListener(ClearButtonVisibilityWatcher(this, 0))
        viewBinding.edtInputLastNameValue.addTextChangedListener(ClearButtonVisibilityWatcher(this, 1))
        viewBinding.edtInputPhoneNumberValue.addTextChangedListener(ClearButtonVisibilityWatcher(this, 2))

        viewBinding.ivClearName.setOnClickListener(ClearTextClickListener(this, 0))
        viewBinding.ivClearLast.setOnClickListener(ClearTextClickListener(this, 1))
        viewBinding.ivClearPhone.setOnClickListener(ClearTextClickListener(this, 2))
    }

    /**
     * Sets the active background drawable on the field container, then tints it with the theme's
     * primaryColor30 only when the theme model and its value are present; otherwise the drawable
     * stays untinted.
     */
    fun applyActiveBackground( containerView: LinearLayout) {
        containerView.setBackgroundResource(DrawableIds.bg_edit_text_user_active)
        val backgroundColor = themeAppModel?.primaryColor30?.value?.toInt()
        backgroundColor?.let {
            val backgroundDrawable = containerView.background
            backgroundDrawable.applyColorFilter(it)
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }

}
