package app.helpers

import android.content.Context
import app.models.TimeOption
import app.resources2.TimeUnitStrings

/** The app-lock delays offered, shortest first; the first is BaseConfig.timeLockScreen's default. */
fun Context.timeOptions(): List<TimeOption> {
    val seconds = listOf(1, 30)
    val minutes = listOf(1, 5, 15, 30)
    return seconds.map { TimeOption(resources.getQuantityString(TimeUnitStrings.seconds, it, it), it * 1000) } +
        minutes.map { TimeOption(resources.getQuantityString(TimeUnitStrings.minutes, it, it), it * 60_000) }
}
