package com.android.messenger.color.core.common.configs

/**
 * The navigation button a screen's toolbar shows.
 */
enum class NavigationIcon {
    Arrow,
}
