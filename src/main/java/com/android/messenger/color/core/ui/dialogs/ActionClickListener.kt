/*
 * Routes a view click to one of four dialog handlers, chosen by the id fixed at construction. On
 * each click the three untyped fields are cast to the types that handler expects. A caller must
 * pair each id with matching objects, or the cast throws ClassCastException.
 */
package com.android.messenger.color.core.ui.dialogs

import android.view.View
import android.view.ViewGroup
import com.android.messenger.color.core.models.AlarmSound
import e.DialogView
import kotlin.jvm.internal.Ref
import app.ui.binding.BlockedNumbersHolder
import app.ui.binding.NewFolderHolder
import app.ui.binding.SettingsHolder

/** Click listener shared by several dialogs; [id] selects which handler receives the click. */
class ActionClickListener(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ids 0, 1 and 2 are matched exactly. Any other value, negatives included, goes to the
        // alarm sound handler.
        when (id) {
            0 -> `AddBlockedNumberDialog$4$1`.onConfirmClick(first as BlockedNumbersHolder, second as AddBlockedNumberDialog, third as DialogView, v)
            1 -> `CreateNewFolderDialog$1$1`.onConfirmClick(first as NewFolderHolder, second as CreateNewFolderDialog, third as DialogView, v)
            2 -> ExportSettingsDialog.onExportClick(first as ExportSettingsDialog, second as Ref.ObjectRef<*>, third as SettingsHolder, v)
            else -> SelectAlarmSoundDialog.onSoundClick(first as SelectAlarmSoundDialog, second as AlarmSound, third as ViewGroup, v)
        }
    }
}
