/*
 * Dialog fragment that shows the dialog_loading layout while a screen works.
 */
package com.android.messenger.color.core.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources2.Layout

/**
 * The progress shown over a screen while it works (BaseAppFragment.showLoading / hideLoading).
 */
class LoadingDialogFragment : DialogFragment() {

    init {
        // Back presses and taps outside cannot dismiss it, so it goes away only when dismissed in
        // code.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layout.dialog_loading, container, false)
    }
}
