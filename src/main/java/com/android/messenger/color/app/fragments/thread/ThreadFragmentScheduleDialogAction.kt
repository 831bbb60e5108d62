package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.dialogs.ScheduleMessageDialog
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import org.joda.time.DateTime

internal class ThreadFragmentScheduleDialogAction(
    private val activity: BaseSimpleActivity,
    private val time: DateTime,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // The picker opens at the given time in the theme's primary colour, or in the resource
            // fallback. The chosen time goes to ThreadFragmentScheduleTimeCallback.
            ScheduleMessageDialog(
                this@ThreadFragmentScheduleDialogAction.activity,
                time,
                themeAppModel?.primaryColor?.value ?: resources.getColorPrimary(),
                ThreadFragmentScheduleTimeCallback(this)
            )
        }
    }
}
