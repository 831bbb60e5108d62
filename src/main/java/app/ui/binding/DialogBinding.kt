/*
 * Groups the unlock bottom sheet's views, handed in by the caller, behind the ViewBinding
 * interface. The root is private and reachable only through getRoot, which narrows the return type
 * to LinearLayout so callers need no cast.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Binding of theme_unlock_bottom_sheet_fragment: the two unlock rows and the dismiss text.
 */
class DialogBinding(
    private val rootView: LinearLayout,
    val ivCamera: ImageView,
    val line: View,
    val llRemoveAds: View,
    val llUnlockWithAd: View,
    val tvContent: TextView,
    val tvMaybeLater: TextView,
    val tvUnlockWithAds: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
