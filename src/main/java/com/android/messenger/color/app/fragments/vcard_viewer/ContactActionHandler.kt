/*
 * Acts on a tapped vCard entry. A phone property dials its normalized number, an email property
 * opens an email intent, and anything else is ignored.
 */
package com.android.messenger.color.app.fragments.vcard_viewer

import com.android.messenger.color.core.models.VCardPropertyWrapper
import com.android.messenger.color.core.ui.extensions.dialNumber
import com.android.messenger.color.core.ui.extensions.sendEmailIntent
import com.android.messenger.color.core.utility.extensions.normalizePhoneNumber
import ezvcard.property.Email
import ezvcard.property.Telephone

internal class ContactActionHandler(val fragment: VCardViewerFragment) : Function1<Any, Unit> {
  override fun invoke(item: Any) {
    // Items that are not vCard property wrappers are silently ignored.
    if (item !is VCardPropertyWrapper) return
    val wrapper = item as VCardPropertyWrapper
    val property = wrapper.property
    if (property is Telephone) {
      // Does nothing when the fragment has no activity.
      fragment.getActivity()?.let { ctx -> ctx.dialNumber(wrapper.value.normalizePhoneNumber()) }
    } else if (property is Email) {
      fragment.getActivity()?.let { ctx -> ctx.sendEmailIntent(wrapper.value) }
    }
  }
}
