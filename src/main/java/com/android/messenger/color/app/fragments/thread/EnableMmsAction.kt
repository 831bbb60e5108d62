/*
 * Sets the preference that SendNormalMessageAction reads before allowing MMS sends.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.datastore.AppPref

object EnableMmsAction : () -> Unit {
  override fun invoke() {
    AppPref.shared().set("key_send_enable_mms", true)
  }
}
