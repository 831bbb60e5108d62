/*
 * A callback that does nothing, for places that require a function value.
 */
package com.android.messenger.color.app.fragments.thread

object NoOpAction : () -> Unit {
  override fun invoke() {}
}
