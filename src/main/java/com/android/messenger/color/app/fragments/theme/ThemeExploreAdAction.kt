/*
 * Wraps a no-argument callback as its own function type, delegating every invoke to it.
 */
package com.android.messenger.color.app.fragments.theme

internal class ThemeExploreAdAction(val action: () -> Unit) :
    () -> Unit by action
