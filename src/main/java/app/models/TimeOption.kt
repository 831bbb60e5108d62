package app.models

/**
 * One choice of the app-lock delay: its label, and the delay in the unit of
 * BaseConfig.timeLockScreen (milliseconds, as the lock check on the main screen compares it).
 */
data class TimeOption(val label: String, val seconds: Int)
