/*
 * Forwards each view click to one of two debounced-click helpers, which share this listener's
 * last-click holder, interval and action.
 */
package com.android.messenger.color.core.ui.extensions

import android.view.View
import com.android.messenger.color.core.utility.extensions.invokeDebouncedClick
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    val lastClickTime: Ref.LongRef,
    val intervalMillis: Long,
    val action: Function1<*, *>,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only kind 0 takes the view-specific helper; any other value, such as 1 or -1, falls to
        // invokeDebouncedClick.
        when (kind) {
            0 -> invokeViewDebouncedClick(
                lastClickTime = lastClickTime,
                intervalMillis = intervalMillis,
                action = action,
                view = view,
            )

            else -> invokeDebouncedClick(
                lastClickTime = lastClickTime,
                intervalMillis = intervalMillis,
                action = action,
                view = view,
            )
        }
    }
}
