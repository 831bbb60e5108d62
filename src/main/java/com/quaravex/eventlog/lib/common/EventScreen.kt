package com.quaravex.eventlog.lib.common

/**
 * A screen whose impressions and actions are logged under its name.
 */
interface EventScreen {
    val screen: String
}
