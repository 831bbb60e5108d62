/*
 * Base dialog fragment that carries an integer request code through creation, state saving and
 * cancellation. The code is read from saved state or arguments, saved again on each save, and sent
 * with ACTION_CANCEL to the parent fragment, or else the activity, if it implements the listener.
 */
package com.android.messenger.color.core.ui.fragments.dialog

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.android.messenger.color.core.ui.fragments.dialog.listener.OnActionInDialogListener

abstract class BaseDialogFragment : DialogFragment() {

    var mRequestCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated dialog keeps its restored code; with
        // neither, the code stays 0.
        if (savedInstanceState != null)
            getDataFrom(savedInstanceState)
        else if (arguments != null)
            getDataFrom(arguments!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_REQUEST_CODE, mRequestCode)
    }

    /**
     * Overrides that skip super leave the request code unread.
     */
    open fun getDataFrom(bundle: Bundle) {
        // getInt gives 0 when the key is absent.
        mRequestCode = bundle.getInt(EXTRA_REQUEST_CODE)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Send callback
        if (parentFragment is OnActionInDialogListener) {
            (parentFragment as OnActionInDialogListener).onDialogResult(mRequestCode, ACTION_CANCEL, null)
        } else if (activity is OnActionInDialogListener) {
            (activity as OnActionInDialogListener).onDialogResult(mRequestCode, ACTION_CANCEL, null)
        }
    }

    companion object {
        const val ACTION_CANCEL = -1
        const val EXTRA_REQUEST_KEY = "extra_request_key"
        private const val EXTRA_REQUEST_CODE = "extra_request_code"

        /**
         * The data string, empty by default, goes under EXTRA_REQUEST_KEY, which this class itself
         * never reads.
         */
        fun makeBundle(data: String = "", requestCode: Int): Bundle {
            val bundle = Bundle()
            bundle.putString(EXTRA_REQUEST_KEY, data)
            bundle.putInt(EXTRA_REQUEST_CODE, requestCode)
            return bundle
        }
    }
}
