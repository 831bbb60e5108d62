/*
 * Shows the contacts parsed from a vCard Uri. The Uri comes from saved state or arguments under
 * the key "vcard", and it is written back on save. onViewCreated then wires the toolbar menu to
 * that Uri and parses it, posting the result to the UI thread as ContactsListRunnable. The binding
 * is built by hand in inflateBinding, which fails if either required child view is missing.
 */
package com.android.messenger.color.app.fragments.vcard_viewer

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.VCardViewerFragmentBinding
import com.android.messenger.color.app.helpers.parseVCardFromUri
import com.android.messenger.color.core.common.configs.NavigationIcon
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.google.android.material.appbar.MaterialToolbar
import menus.VCardMenuItemClickListener
import app.resources2.Layout
import app.resources2.ResourceIds

class VCardViewerFragment : BaseViewBindingFragment<VCardViewerFragmentBinding>() {

  companion object {
    const val BASE_CODE = 0
  }

  var vcardUri: Uri? = null

  override val layoutRes: Int get() {
    return Layout.fragment_vcard_viewer
  }

  override val screen: String get() {
    return "vcard_view_screen"
  }

  /**
   * id always holds the last view looked up, so the error names the view that was missing. For
   * example, a missing toolbar yields a message naming vcard_toolbar.
   */
  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VCardViewerFragmentBinding {
    val view = inflater.inflate(Layout.fragment_vcard_viewer, container, false)
    var id = ResourceIds.contacts_list
    val contactsList = ViewBindings.findChildViewById<MyRecyclerView>(view, id)
    if (contactsList != null) {
      id = ResourceIds.vcard_toolbar
      val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
      if (toolbar != null) {
        // The layout's root must be a CoordinatorLayout, or this cast throws.
        return VCardViewerFragmentBinding(view as CoordinatorLayout, contactsList, toolbar)
      }
    }
    throw NullPointerException(
      "Missing required view with ID: "
        + view.resources.getResourceName(id)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Saved state takes priority over arguments. The Uri stays null if neither has one or the
    // stored value is not a Uri.
    vcardUri = (savedInstanceState ?: arguments)?.getParcelable<Parcelable>("vcard") as? Uri
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Written even when null, so a restore keeps the same, possibly empty, value.
    outState.putParcelable("vcard", vcardUri)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val uri = vcardUri
    // Without a Uri, no menu listener is set and nothing is parsed, but the toolbar below is still
    // set up.
    if (uri != null) {
      (binding as VCardViewerFragmentBinding).vcardToolbar.setOnMenuItemClickListener(VCardMenuItemClickListener(this, uri))
      (activity)?.let { ctx -> parseVCardFromUri(ctx, uri) { parsed -> ctx.runOnUiThread(ContactsListRunnable(this, parsed)) } }
    }
    (activity as? BaseSimpleActivity)?.setupToolbar(
      (binding as VCardViewerFragmentBinding).vcardToolbar,
      NavigationIcon.Arrow
    )
  }
}
