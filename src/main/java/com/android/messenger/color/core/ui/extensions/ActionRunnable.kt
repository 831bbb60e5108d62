/*
 * Runs one of three callback helpers chosen by kind, casting the stored target and callback to the
 * types that helper takes: kinds 0 and 1 pass a Function1 with a Ref.BooleanRef, and every other
 * kind passes an activity with a Function2.
 */
package com.android.messenger.color.core.ui.extensions

import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import kotlin.jvm.internal.Ref

class ActionRunnable(
    val kind: Int,
    val target: Any,
    val callback: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> deleteFilesCasualCallback(
                target as Function1<*, *>,
                callback as Ref.BooleanRef,
            )

            1 -> deleteFoldersBgCallback(
                target as Function1<*, *>,
                callback as Ref.BooleanRef,
            )

            else -> renameFileCallback(
                target as BaseSimpleActivity,
                callback as Function2<*, *, *>,
            )
        }
    }
}
