/*
 * Walks the user through two stages: first making this app the default SMS handler, then granting
 * the SMS-related runtime permissions. It leaves the screen once both are done. onViewCreated
 * wires the links, the agreement checkbox and the buttons, then calls checkDefaultSms right away.
 * That method picks the stage: launchDefaultSmsSetting opens the system role or default-app
 * request, and requestSmsPermissions shows the permission dialog. Each stage calls showState to
 * switch between the two layout panels. The config flag permissionSmsFail is shared state: it
 * records that a permission request has happened, decides whether the dialog is shown again, and
 * picks which settings page the settings button opens.
 */
package com.android.messenger.color.app.fragments.permission

import android.app.Activity.RESULT_OK
import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.permission.PermissionClickListener
import app.permission.PermissionResultHandler
import com.android.messenger.color.app.R
import com.android.messenger.color.app.activities.WebViewActivity
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.hasAllPermissions
import com.android.messenger.color.core.ui.extensions.getPermissionString
import com.android.messenger.color.core.ui.extensions.makeLinks
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.isQPlus
import com.android.messenger.color.core.utility.isTiramisuPlus
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.popBackStack
import com.google.android.material.checkbox.MaterialCheckBox
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPermissionBinding

@AndroidEntryPoint
class PermissionFragment :
    Hilt_PermissionFragment<FragmentPermissionBinding>() {

    /**
     * Assigned in onViewCreated before the first checkDefaultSms call, so requestSmsPermissions
     * can always launch it; the granted/denied map goes to PermissionResultHandler with index 0.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    @JvmField var smsPermissionRequested = false
    @JvmField var smsRoleRequested = false
    @JvmField var smsSettingsOpened = false

    @JvmField var showDefaultSmsSteps: Boolean = true

    /**
     * Registered when the fragment is constructed, so it exists before any launch; the role or
     * default-app result is handed to PermissionResultHandler with index 1.
     */
    private val defaultSmsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)

    override val screen: String
        get() = "permission_screen"
    override val layoutRes: Int
        get() = R.layout.fragment_permission

    /**
     * Builds the binding by hand from the inflated layout. Five of the looked-up views (content1,
     * content_2, im_top, im_top_1, ll_policy) are only checked for presence and are not passed
     * into FragmentPermissionBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentPermissionBinding {
        val view = inflater.inflate(R.layout.fragment_permission, group, false)
        // Every view of the layout must be present; the id of the first missing one is reported
        var id = R.id.cb_agree
        val cbAgree = ViewBindings.findChildViewById<MaterialCheckBox>(view, id)
        if (cbAgree != null) {
            id = R.id.content1
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.content2
                val content2 = ViewBindings.findChildViewById<TextView>(view, id)
                if (content2 != null) {
                    id = R.id.content_2
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.im_top
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.im_top_1
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.ll_policy
                                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                    id = R.id.ll_view_1
                                    val llView1 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                    if (llView1 != null) {
                                        id = R.id.ll_view_2
                                        val llView2 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                        if (llView2 != null) {
                                            id = R.id.title
                                            val title = ViewBindings.findChildViewById<MyTextView>(view, id)
                                            if (title != null) {
                                                id = R.id.tv_continue
                                                val tvContinue = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvContinue != null) {
                                                    id = R.id.tv_set_app_default
                                                    val tvSetAppDefault =
                                                        ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvSetAppDefault != null) {
                                                        id = R.id.tv_setting
                                                        val tvSetting =
                                                            ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (tvSetting != null) {
                                                            id = R.id.tv_term_of_service_and_police
                                                            val tvTermOfServiceAndPolice =
                                                                ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (tvTermOfServiceAndPolice != null) {
                                                                id = R.id.tv_term_of_service_and_police_2
                                                                val tvTermOfServiceAndPolice2 =
                                                                    ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (tvTermOfServiceAndPolice2 != null) {
                                                                    // The layout's root must be a LinearLayout,
                                                                    // otherwise this cast throws a ClassCastException.
                                                                    binding = FragmentPermissionBinding(
                                                                        view as LinearLayout,
                                                                        cbAgree,
                                                                        content2,
                                                                        llView1,
                                                                        llView2,
                                                                        title,
                                                                        tvContinue,
                                                                        tvSetAppDefault,
                                                                        tvSetting,
                                                                        tvTermOfServiceAndPolice,
                                                                        tvTermOfServiceAndPolice2
                                                                    )
                                                                    return binding
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id that was tried, which is the first view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBack(): Boolean = true

    /**
     * Runs again when returning from the role dialog or a settings page. The screen closes only if
     * the app is now the default SMS app and all three permission codes 13, 14 and 5 are held;
     * otherwise it stays in its current state.
     */
    override fun onResume() {
        super.onResume()
        if (context.isDefaultSMSApp()) {
            if (context?.hasAllPermissions(arrayListOf(13, 14, 5)) == true) {
                popBackStack()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than at construction; the result callback receives the permission
        // map and uses handler index 0.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 0) as ActivityResultCallback<Map<String, Boolean>>)
        // Each link text gets its own listener index (0 and 1 here, 2 and 3 on the second text
        // view), so the handler can tell the four links apart.
        binding.tvTermOfServiceAndPolice.makeLinks(
            Pair(getString(R.string.terms_of_service), PermissionClickListener(this, 0)),
            Pair(getString(R.string.privacy_policies), PermissionClickListener(this, 1))
        )
        binding.tvTermOfServiceAndPolice2.makeLinks(
            Pair(getString(R.string.terms_of_service), PermissionClickListener(this, 2)),
            Pair(getString(R.string.privacy_policies), PermissionClickListener(this, 3))
        )

        // Syncs the button with the checkbox's initial value, so "set default" starts dimmed and
        // disabled unless the box is already checked.
        setSetDefaultEnabled((binding.cbAgree.isChecked))
        binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            setSetDefaultEnabled(isChecked)
        }
        // Both buttons re-run the same check, so a tap moves to whichever stage matches the
        // current role and permission state. tvContinue is not gated by the checkbox.
        binding.tvSetAppDefault.setDebouncedClickListener {
            checkDefaultSms()
        }
        binding.tvContinue.setDebouncedClickListener {
            checkDefaultSms()
        }

        // Before any permission request (flag false), this opens the system default-apps list.
        // After one request (flag true), it opens this app's own details page, where permissions
        // denied permanently can be granted by hand.
        binding.tvSetting.setDebouncedClickListener {
            val shouldOpenSettings =
                context?.getConfig()?.permissionSmsFail == true
            if (shouldOpenSettings) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", context?.packageName, null)
                }
                startActivity(intent)
            } else {
                val intent = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
                startActivity(intent)
            }
        }
        // Because this runs at creation, the role request or the permission dialog appears without
        // a tap on first display.
        checkDefaultSms()
    }

    /**
     * Chooses the stage. It returns quietly if the host activity is not a BaseSimpleActivity. On Q
     * and later, role held means permissions are requested next, and role not held (or
     * unavailable) means the default-app request is launched.
     */
    private fun checkDefaultSms() {
        val activity = (activity as? BaseSimpleActivity) ?: return

        if (isQPlus()) {
            // Android Q+ → dùng RoleManager
            val roleManager = activity.getSystemService(RoleManager::class.java) ?: return

            // An unavailable role also falls through to launchDefaultSmsSetting rather than
            // stopping here.
            if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    requestSmsPermissions()
                } else {
                    launchDefaultSmsSetting()
                }
            } else {
                launchDefaultSmsSetting()
            }
        } else {
            // < Android Q → dùng Telephony default SMS
            val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context)
            val currentPackage = activity.packageName

            if (defaultSmsPackage == currentPackage) {
                requestSmsPermissions()
            } else {
                launchDefaultSmsSetting()
            }
        }
    }

    /** PHASE 2 và vào đây nếu đã là default SMS **/
    private fun requestSmsPermissions() {
        val activity = context ?: return
        val baseSimpleActivity = (this.activity as? BaseSimpleActivity) ?: return
        // Read before the flag is written on the next line; swapping the two lines would make even
        // the first call look like a repeat request. The flag is also set when every permission is
        // already held.
        val neverRequested = context?.getConfig()?.permissionSmsFail != true
        context?.getConfig()?.permissionSmsFail = true
        if (context?.hasAllPermissions(arrayListOf(13, 14, 5)) == true) {
            popBackStack()
            return
        }
        // Rationale is false both before any request has been made and after a permanent denial.
        // The dialog is launched on the first request; after a permanent denial the settings state is shown.
        val shouldShowRequestPermission =
            ActivityCompat.shouldShowRequestPermissionRationale(
                baseSimpleActivity,
                activity.getPermissionString(13)
            )
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                baseSimpleActivity,
                activity.getPermissionString(14)
            ) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        baseSimpleActivity,
                        activity.getPermissionString(5)
                    )
        // Trace: on the first call the flag is false, so the dialog launches and the state is
        // CONTINUE_SMS. After one plain denial, rationale is true, so it launches again. After a
        // permanent denial, rationale is false and the flag is true, so it shows SETTING_SMS
        // instead.
        if (shouldShowRequestPermission || neverRequested) {
            val permissions = arrayListOf(
                activity.getPermissionString(13),
                activity.getPermissionString(14),
                activity.getPermissionString(5),
            )
            // Permission code 17 is added only on Tiramisu (API 33) and later, making four codes
            // instead of three.
            if (isTiramisuPlus()) {
                permissions.add(activity.getPermissionString(17))
            }
            requestPermissionLauncher.launch(permissions.toTypedArray())
            // The state switches as soon as the dialog is launched; the grant result arrives later
            // through PermissionResultHandler.
            showState(StateApp.CONTINUE_SMS)
        } else {
            showState(StateApp.SETTING_SMS)
        }
    }

    /**
     * An unchecked box dims the set-default button to half opacity and disables clicks; a checked
     * box restores full opacity.
     */
    private fun setSetDefaultEnabled(isChecked: Boolean) {
        if (isChecked) {
            binding.tvSetAppDefault.alpha = 1.0f
            binding.tvSetAppDefault.isEnabled = true
        } else {
            binding.tvSetAppDefault.alpha = 0.5f
            binding.tvSetAppDefault.isEnabled = false
        }
    }

    /** PHASE 1: mở Default SMS Settings **/
    private fun launchDefaultSmsSetting() {
        val context = context ?: return
        showState(StateApp.DEFAULT_SMS)
        val intent = if (isQPlus()) {
            context.getSystemService(RoleManager::class.java)!!
                .createRequestRoleIntent(RoleManager.ROLE_SMS)
        } else {
            // Before Q, the system default-SMS change dialog is asked to select this package; the
            // result returns through defaultSmsLauncher either way.
            Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT).apply {
                putExtra(
                    Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,
                    context.packageName
                )
            }
        }

        defaultSmsLauncher.launch(intent)
    }

    /**
     * Opens WebViewActivity with the string extras "title" and "url"; the title comes from the
     * same string resource used as the link text.
     */
    fun openPrivacyPolicy() {
        val intent = Intent(context, WebViewActivity::class.java)
        val title = resources.getString(R.string.privacy_policies)
        intent.putExtra("title", title)
        intent.putExtra(
            "url",
            "https://app.example/privacy-policy"
        )
        startActivity(intent)
    }

    /**
     * Same as openPrivacyPolicy, but with the terms-of-service title and address.
     */
    fun openTermsOfService() {
        val intent = Intent(context, WebViewActivity::class.java)
        val title = resources.getString(R.string.terms_of_service)
        intent.putExtra("title", title)
        intent.putExtra(
            "url",
            "https://app.example/terms-of-use"
        )
        startActivity(intent)
    }

    /**
     * Public so result handlers can switch panels. DEFAULT_SMS only swaps panel visibility and
     * leaves the second panel's texts and buttons as they were last set. The other two states
     * rewrite the title and description, and show exactly one of the continue and settings
     * buttons.
     */
    fun showState(app: StateApp) {
        when (app) {
            StateApp.DEFAULT_SMS -> {
                binding.llView1.beVisible()
                binding.llView2.beGone()
            }

            // Shown when the dialog can no longer appear: the continue button is hidden and the
            // settings button is offered instead.
            StateApp.SETTING_SMS -> {
                binding.llView1.beGone()
                binding.llView2.beVisible()
                binding.tvContinue.beGone()
                binding.tvSetting.beVisible()
                binding.title.setText(getText(R.string.title_default_des_2))
                binding.content2.setText(getText(R.string.set_default_des_2))
            }

            // Shown when a permission dialog has just been launched: the continue button lets the
            // user run the check again.
            StateApp.CONTINUE_SMS -> {
                binding.llView1.beGone()
                binding.llView2.beVisible()
                binding.title.setText(getText(R.string.title_default_des_1))
                binding.content2.setText(getText(R.string.set_default_des_1))
                binding.tvContinue.beVisible()
                binding.tvSetting.beGone()
            }
        }
    }

    companion object {
        const val __unusedRequestCode = 0
    }
}
