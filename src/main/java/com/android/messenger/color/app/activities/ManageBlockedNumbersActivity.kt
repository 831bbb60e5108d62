/*
 * Reads the phone's blocked numbers on a background thread and passes them to
 * BackgroundUpdateRunnable on the main thread; showBlockedNumbers then gives the list a new
 * adapter and shows the placeholder only for an empty list. Adding, editing and the adapter's own
 * changes all end in updateBlockedNumbers, so the screen reloads from the phone after each change.
 * Export lets the dialog choose a file and writes it on a background thread, reporting the outcome
 * by toast.
 */
package com.android.messenger.color.app.activities

import android.os.Bundle
import android.view.View
import app.resources2.Layout
import app.resources2.Menu2
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.adapters.ManageBlockedNumbersAdapter
import com.android.messenger.color.core.ui.dialogs.AddBlockedNumberDialog
import com.android.messenger.color.core.ui.dialogs.ExportBlockedNumbersDialog
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.getBlockedNumbers
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.android.material.appbar.MaterialToolbar
import java.io.File

/**
 * The phone's blocked numbers: the toolbar adds one or exports the list to a file, a tap edits
 * one, and each row's menu copies or unblocks it.
 */
class ManageBlockedNumbersActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.activity_manage_blocked_numbers)
        val toolbar = findViewById<MaterialToolbar>(ResourceIds.toolbar)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener(BlockedNumbersClickListener(this, 1))
        toolbar.inflateMenu(Menu2.menu_add_blocked_number)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                ResourceIds.add_blocked_number -> addOrEditBlockedNumber()
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // app's internal files folder is the fallback starting folder.
                ResourceIds.export_blocked_numbers -> ExportBlockedNumbersDialog(this, (getExternalFilesDir(null) ?: filesDir).absolutePath) { file ->
                    ensureBackgroundThread { exportBlockedNumbersTo(file) }
                }
                else -> return@setOnMenuItemClickListener false
            }
            // Both known items reach this true; any other item has already returned false, leaving
            // it unhandled.
            true
        }
        findViewById<MyTextView>(ResourceIds.manage_blocked_numbers_placeholder_2).setOnClickListener(BlockedNumbersClickListener(this, 0))
        updateBlockedNumbers()
    }

    fun updateBlockedNumbers() {
        ensureBackgroundThread {
            // Reading the blocked list queries the phone, so it stays off the main thread; only
            // the display step is posted back.
            val blockedNumbers = getBlockedNumbers()
            runOnUiThread(BackgroundUpdateRunnable(1, this, blockedNumbers))
        }
    }

    private fun addOrEditBlockedNumber(blockedNumber: BlockedNumber? = null) {
        AddBlockedNumberDialog(this, blockedNumber) { updateBlockedNumbers() }
    }

    /** Writes the numbers to the file, separated by commas. */
    private fun exportBlockedNumbersTo(file: File) {
        // Read again at export time instead of taken from the list on screen, so numbers changed
        // since the last reload are included.
        val blockedNumbers = getBlockedNumbers()
        // An empty list writes no file at all; the toast is posted because this runs on a
        // background thread.
        if (blockedNumbers.isEmpty()) {
            runOnUiThread { toast(StringIds.no_entries_for_exporting) }
            return
        }
        val result = try {
            // Numbers "111" and "222" become "111,222" with no trailing comma or newline;
            // writeText replaces whatever the file held before.
            file.writeText(blockedNumbers.joinToString(",") { it.number })
            StringIds.exporting_successful
        } catch (e: Exception) {
            StringIds.exporting_failed
        }
        runOnUiThread { toast(result) }
    }

    companion object {
        @JvmStatic
        fun showBlockedNumbers(activity: ManageBlockedNumbersActivity, blockedNumbers: ArrayList<BlockedNumber>) {
            val list = activity.findViewById<MyRecyclerView>(ResourceIds.manage_blocked_numbers_list)
            list.adapter = ManageBlockedNumbersAdapter(activity, blockedNumbers, { activity.updateBlockedNumbers() }, list) {
                activity.addOrEditBlockedNumber(it as BlockedNumber)
            }
            activity.findViewById<MyTextView>(ResourceIds.manage_blocked_numbers_placeholder_2).beVisibleIf(blockedNumbers.isEmpty())
        }

        @JvmStatic
        fun onAddBlockedNumberClick(activity: ManageBlockedNumbersActivity, view: View) {
            activity.addOrEditBlockedNumber()
        }

        @JvmStatic
        fun onBackClick(activity: ManageBlockedNumbersActivity, view: View) {
            activity.finish()
        }
    }
}
