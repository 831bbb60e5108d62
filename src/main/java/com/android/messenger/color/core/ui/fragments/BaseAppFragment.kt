/*
 * Base screen fragment that inflates layoutRes when it is nonzero, applies system window insets as
 * root margins and shows the action bar title once the activity is CREATED. An impression event is
 * pushed in onCreate, but onSaveInstanceState stores whether the activity was changing
 * configuration, and trackingImp skips the event when that flag comes back true. Results arrive
 * through an activity-result launcher and two fragment-result keys, one on the parent manager and
 * one on the child manager used by showDialog. Loading dialogs live in the child manager under
 * LOADING_TAG, and hideLoading dismisses them after 500 ms through a Handler that onDestroy
 * clears.
 */
package com.android.messenger.color.core.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.result.ActivityResult
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.result.contract.ActivityResultContracts
import com.android.messenger.color.core.ui.activities.BaseAppActivity
import com.android.messenger.color.core.ui.fragments.dialog.LoadingDialogFragment
import com.android.messenger.color.core.ui.fragments.dialog.listener.OnActionInDialogListener
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.actionbar
import com.android.messenger.color.core.utility.helpers.setToolbarTitle
import com.quaravex.eventlog.lib.common.EventScreen
import com.quaravex.eventlog.lib.data.EventFactory
import kotlinx.coroutines.launch
import app.resources2.StringIds

abstract class BaseAppFragment : Hilt_BaseAppFragment(), OnActionInDialogListener, EventScreen {

    /**
     * Created on first use by hideLoading on the main looper and set back to null in onDestroy.
     */
    private var mHandler: Handler? = null

    companion object {
        const val FRAGMENT_REQUEST_RESULT = "fragmentRequestKey"
        /**
         * Listened for on childFragmentManager, tied to the view lifecycle, so dialogs shown by
         * showDialog can report back.
         */
        const val CHILD_FRAGMENT_REQUEST_RESULT = "childFragmentRequestKey"

        const val DIALOG_TAG = "dialog_tag"
        const val LOADING_TAG = "loading_tag"
    }

    abstract val layoutRes: Int

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; results reach onActivityResult.
     */
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything else reads the saved state, since it decides whether this
        // creation counts as a new impression.
        super.onCreate(savedInstanceState)
        // track impression
        trackingImp(savedInstanceState)
        // set result listener
        setFragmentResultListener(
            FRAGMENT_REQUEST_RESULT,
            ::onHandleFragmentResult,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Used only when layoutRes is 0.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return if (layoutRes != 0) {
            inflater.inflate(layoutRes, container, false)
        } else view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * set child fragment result listener
         * @see showDialog
         * **/
        childFragmentManager.setFragmentResultListener(
            CHILD_FRAGMENT_REQUEST_RESULT,
            viewLifecycleOwner,
            ::onHandleChildFragmentResult,
        )
        // handle insets
        if (isApplyWindowInsets()) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { rootView, windowInsets ->
                val statusBarInsets = if (windowInsets.isVisible(WindowInsetsCompat.Type.statusBars())) {
                    windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                } else null
                val navigationBarInsets = if (windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                } else null
                // Read even when the keyboard is closed, when its bottom is 0.
                val keyboardInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                onUpdateWindowInsets(rootView, statusBarInsets, navigationBarInsets, keyboardInsets)
                // Consuming the insets stops them reaching child views, so only the root margins
                // handle them.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, including a delayed loading dismissal scheduled
        // after the fragment is gone.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * override in children when needed
     * @see showDialog
     * **/
    override fun onDialogResult(requestCode: Int, action: Int, result: Bundle?) {
        AppLog.d("requestCode: $requestCode ---- action: $action ---  result: $result")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on the activity's scope; repeatOnLifecycle calls setupActionbar each time the
        // activity reaches CREATED and cancels when it is destroyed.
        activity?.lifecycleScope?.launch {
            activity?.let {
                it.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    setupActionbar()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by trackingImp so a recreated fragment does not push a second impression.
        outState.putBoolean("isChangingConfigurations", activity?.isChangingConfigurations == true)
    }

    open fun onActivityResult(result: ActivityResult) {
        AppLog.d("resultCode: ${result.resultCode}")
    }

    open fun onHandleFragmentResult(requestKey: String, result: Bundle?) {
        AppLog.d("requestKey: $requestKey ---- bundle: $result")
    }

    open fun onHandleChildFragmentResult(requestKey: String, result: Bundle?) {
        AppLog.d("child requestKey: $requestKey ---- bundle: $result")
    }

    open fun onBack(): Boolean {
        return false
    }

    open fun setupActionbar() {
        actionbar()?.apply {
            // Uses getTitleRes, which is the app name unless overridden.
            val title = getString(getTitleRes())
            setToolbarTitle(title = title)
        }
    }

    open fun trackingImp(savedInstanceState: Bundle?) {
        // A null bundle, as on first creation, counts as false, so the impression is pushed.
        val isChangingConfigurations = savedInstanceState?.getBoolean("isChangingConfigurations")
            ?: false
        if (isChangingConfigurations) return
        EventFactory
            .newImpressionEvent()
            .screen(screen)
            .push(context)
    }

    open fun getTitleRes(): Int {
        return StringIds.app_name
    }

    open fun isApplyWindowInsets(): Boolean {
        return true
    }

    open fun getProgressView(): View? {
        return (activity as? BaseAppActivity)?.progressView
    }

    fun showProgressView() {
        // Returns early when the view is already visible, and does nothing when there is no
        // progress view.
        if (getProgressView()?.isVisible == true) return
        getProgressView()?.isVisible = true
    }

    fun hiddenProgressView() {
        if (getProgressView()?.isVisible == true) {
            getProgressView()?.isVisible = false
        }
    }

    fun showLoading() {
        // Looks the dialog up by tag so that repeated calls do not stack several loading dialogs.
        val isShowLoading = childFragmentManager.findFragmentByTag(LOADING_TAG) != null
        if (isShowLoading) return
        LoadingDialogFragment().show(childFragmentManager, LOADING_TAG)
    }

    fun hideLoading() {
        // The handler is reused across calls, and each call posts its own dismissal.
        mHandler = mHandler ?: Handler(Looper.getMainLooper())
        mHandler?.postDelayed(
            fun() {
                // Does nothing if no loading dialog is found; dismissAllowingStateLoss still
                // dismisses after the state has been saved.
                val fragment = childFragmentManager.findFragmentByTag(LOADING_TAG) ?: return
                (fragment as DialogFragment).dismissAllowingStateLoss()
            },
            500L,
        )
    }

    open fun onUpdateWindowInsets(
        rootView: View,
        statusBarInsets: Insets?,
        navigationBarInsets: Insets?,
        keyboardInsets: Insets,
    ) {
        rootView.updateLayoutParams<MarginLayoutParams> {
            topMargin = statusBarInsets?.top ?: 0
            // The keyboard takes priority over the navigation bar: a keyboard bottom of 800 gives
            // a margin of 800, while a keyboard bottom of 0 with a 48 px navigation bar gives 48,
            // and with the bar hidden gives 0.
            bottomMargin = when (keyboardInsets.bottom == 0) {
                true -> navigationBarInsets?.bottom ?: 0
                else -> keyboardInsets.bottom
            }
        }
    }

    fun showDialog(fragment: DialogFragment?) {
        // A null dialog is ignored; the others go into the child manager under DIALOG_TAG.
        fragment ?: return
        fragment.show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * Logs a user action (for example "click", "btn_policy") under this screen's name; dropped while
     * the fragment has no context.
     */
    open fun pushActionEvent(type: String?, action: String) {
        val context = context ?: return
        EventFactory.newActionEvent()
            .screen(screen)
            .type(type)
            .name(action)
            .push(context)
    }

    /** Starts the given activity of the app. */
    fun openNewActivity(activityClass: Class<*>) {
        // requireContext throws if the fragment is not attached.
        startActivity(Intent(requireContext(), activityClass))
    }
}
