package menus

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.resources2.ResourceIds
import com.android.messenger.color.app.fragments.vcard_viewer.VCardViewerFragment

/**
 * The vCard viewer's toolbar menu: "add contact" hands the file to the contacts app to import.
 */
class VCardMenuItemClickListener(
    private val fragment: VCardViewerFragment,
    private val uri: Uri
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != ResourceIds.add_contact) return false
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "text/x-vcard")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no contacts app to import into
        }
        return true
    }
}
