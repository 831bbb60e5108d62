/*
 * Routes a view click to the confirm handler of one of three dialogs, chosen by itemType. The
 * stored DialogView and the clicked view are passed last. The three untyped fields are cast on
 * each click, and their expected order differs by branch: a Ref.BooleanRef comes first for types 1
 * and 2.
 */
package com.android.messenger.color.core.ui.dialogs

import android.view.View
import e.DialogView
import jf.BlockedNumberItem
import kotlin.jvm.internal.Ref
import app.ui.binding.BlockedNumbersHolderItem
import app.ui.binding.RenameItemHolder
import app.ui.binding.RenameItemsHolder

/** Click listener shared by several dialogs; [itemType] selects which handler receives the click. */
class ItemClickListener(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val dialog: DialogView,
    @JvmField val itemType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any itemType other than 0 or 1 goes to the rename-items handler.
        when (itemType) {
            0 -> `ExportBlockedNumbersDialog$1$1`.onConfirmClick(first as BlockedNumbersHolderItem, second as ExportBlockedNumbersDialog, third as BlockedNumberItem, this.dialog, view)
            1 -> `RenameItemDialog$1$1`.onConfirmClick(first as Ref.BooleanRef, second as RenameItemHolder, third as RenameItemDialog, this.dialog, view)
            else -> `RenameItemsDialog$1$1`.onConfirmClick(first as Ref.BooleanRef, second as RenameItemsHolder, third as RenameItemsDialog, this.dialog, view)
        }
    }
}
