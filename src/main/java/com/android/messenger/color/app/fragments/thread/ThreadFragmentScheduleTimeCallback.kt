package com.android.messenger.color.app.fragments.thread

import org.joda.time.DateTime

internal class ThreadFragmentScheduleTimeCallback(private val fragment: ThreadFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as DateTime?)?.let {
            fragment.scheduledDateTime = it
            fragment.onScheduledTimeChanged()
        }
    }
}
