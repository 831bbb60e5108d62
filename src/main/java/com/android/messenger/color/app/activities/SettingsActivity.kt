/*
 * Shows and edits the app's stored settings, one row each, reading from and writing to Config.
 * onCreate wires the rows' clicks: some are handled inline, others go through
 * SettingsClickListener or SettingsActionClickListener to the companion's static handlers.
 * onResume redraws every row from Config through refreshSettingsView, which also starts a
 * background count of the recycle bin. Export and import go through two document-picker launchers.
 * Their results come back through SettingsUriResultCallback to onExportFileSelected and
 * onImportFileSelected, which do the file work off the main thread and toast the outcome.
 */
package com.android.messenger.color.app.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.listeners.ImportResultSwitchMap
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.ui.binding.SettingsScreenBinding
import com.android.messenger.color.app.config.FILE_SIZE_100_KB
import com.android.messenger.color.app.config.FILE_SIZE_1_MB
import com.android.messenger.color.app.config.FILE_SIZE_200_KB
import com.android.messenger.color.app.config.FILE_SIZE_2_MB
import com.android.messenger.color.app.config.FILE_SIZE_300_KB
import com.android.messenger.color.app.config.FILE_SIZE_600_KB
import com.android.messenger.color.app.config.FILE_SIZE_NONE
import com.android.messenger.color.app.config.FONT_SIZE_EXTRA_LARGE
import com.android.messenger.color.app.config.FONT_SIZE_LARGE
import com.android.messenger.color.app.config.FONT_SIZE_MEDIUM
import com.android.messenger.color.app.config.FONT_SIZE_SMALL
import com.android.messenger.color.app.config.LOCK_SCREEN_NOTHING
import com.android.messenger.color.app.config.LOCK_SCREEN_SENDER
import com.android.messenger.color.app.config.LOCK_SCREEN_SENDER_MESSAGE
import com.android.messenger.color.app.dialogs.ExportMessagesDialog
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.deleteMessage
import com.android.messenger.color.app.extensions.exportMessages
import com.android.messenger.color.app.extensions.importMessages
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.app.fragments.main.conversation.PasscodeLockActivity
import com.android.messenger.color.app.fragments.rate.RatingBottomSheet
import com.android.messenger.color.app.theme.Context_colorKt
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.dialogs.ConfirmationDialog
import com.android.messenger.color.core.ui.dialogs.RadioGroupDialog
import com.android.messenger.color.core.ui.extensions.openNotificationSettings
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * The advanced settings screen (layout activity_settings), opened from the More tab, the settings
 * shortcut and the thread's smart-reply chip. Each row stores its setting in Config:
 * SettingsClickListener and SettingsActionClickListener hand the rows' clicks to the handlers
 * below, SettingsUriResultCallback the files picked for export and import.
 */
@AndroidEntryPoint
class SettingsActivity : BaseSimpleActivity() {

    override val screen: String
        get() = "advance_setting_screen"

    lateinit var binding: SettingsScreenBinding

    /**
     * AndroidX requires registerForActivityResult before the activity is started, so both
     * launchers are registered as property initializers. CreateDocument takes the suggested file
     * name as its launch input.
     */
    @Suppress("UNCHECKED_CAST")
    private val exportLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json"),
        SettingsUriResultCallback(this, 0) as ActivityResultCallback<Uri?>)

    /**
     * OpenDocument takes an array of MIME types as its launch input; the picker's choice, or null
     * on cancel, reaches the callback.
     */
    @Suppress("UNCHECKED_CAST")
    private val importLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(),
        SettingsUriResultCallback(this, 1) as ActivityResultCallback<Uri?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before anything reads it; onResume, and so refreshSettingsView, runs
        // only after onCreate, so the lateinit is always initialized there.
        binding = SettingsViewBindingInitializer(this).invoke() as SettingsScreenBinding
        setContentView(binding.root)
        // There is nothing to save on leaving, because each row writes Config as soon as it is
        // clicked.
        findViewById<View>(ResourceIds.ic_back_setting).setOnClickListener { finish() }
        with(binding) {
            seventhRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 0)) // font size
            twentiethRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 3)) // send on enter
            fifthRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 4)) // delivery reports
            twentyThirdRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 5)) // character counter
            twentySixthRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 6)) // simple characters
            ninthRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 7)) // lock-screen visibility
            thirteenthRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 8)) // MMS size limit
            eighteenthRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 9)) // group MMS
            twentySecondRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 10)) // bubbles
            firstRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 11)) // app password
            fourthRow.setOnClickListener(SettingsClickListener(this@SettingsActivity, this, 12)) // empty the recycle bin
            // The box is toggled first and then its new state is stored, so the view and Config
            // agree. The event label ends in "true" or "false" after the change.
            nineteenthRow.setOnClickListener {
                fourthCheckbox.toggle()
                config.sendLongMessageMMS = fourthCheckbox.isChecked
                pushActionEvent("click", "btn_long_message_mms_" + config.sendLongMessageMMS)
            }
            twentyFifthRow.setOnClickListener {
                eighthCheckbox.toggle()
                config.useRecycleBin = eighthCheckbox.isChecked
                // This is the same rule refreshSettingsView applies: the empty-bin row is shown
                // only while the recycle bin is in use, and it hides at once when the bin is
                // turned off.
                fourthRow.visibility = if (config.useRecycleBin) View.VISIBLE else View.GONE
            }
            twentyFourthRow.setOnClickListener {
                legacyCheckbox.toggle()
                config.smartSuggestAllowed = legacyCheckbox.isChecked
            }
            twentyFirstRow.setOnClickListener { startActivity(Intent(this@SettingsActivity, SpamActivity::class.java)) }
            tenthRow.setOnClickListener(SettingsActionClickListener(this@SettingsActivity, 1))
            eleventhRow.setOnClickListener(SettingsActionClickListener(this@SettingsActivity, 0))
            sixthRow.setOnClickListener(SettingsActionClickListener(this@SettingsActivity, 2))
            eighthRow.setOnClickListener(SettingsActionClickListener(this@SettingsActivity, 3))
            thirdRow.setOnClickListener(SettingsActionClickListener(this@SettingsActivity, 5))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen. Values changed elsewhere, such as the app lock
        // on PasscodeLockActivity, show up here, and the recycle bin is counted again.
        refreshSettingsView(this)
    }

    /**
     * Any stored size other than small, medium or large is shown as extra large.
     */
    private fun fontSizeText() = getString(when (config.fontSize) {
        FONT_SIZE_SMALL -> StringIds.small
        FONT_SIZE_MEDIUM -> StringIds.medium
        FONT_SIZE_LARGE -> StringIds.large
        else -> StringIds.extra_large
    })

    /**
     * Any value other than the two sender settings is shown as "nothing".
     */
    private fun lockScreenVisibilityText() = getString(when (config.lockScreenVisibilitySetting) {
        LOCK_SCREEN_SENDER_MESSAGE -> StringIds.sender_and_message
        LOCK_SCREEN_SENDER -> StringIds.sender_only
        else -> StringIds.nothing
    })

    /**
     * FILE_SIZE_NONE and any limit not in the list are both shown as the "none" text.
     */
    private fun mmsFileSizeText() = getString(when (config.mmsFileSizeLimit) {
        FILE_SIZE_100_KB -> StringIds.mms_file_size_limit_100kb
        FILE_SIZE_200_KB -> StringIds.mms_file_size_limit_200kb
        FILE_SIZE_300_KB -> StringIds.mms_file_size_limit_300kb
        FILE_SIZE_600_KB -> StringIds.mms_file_size_limit_600kb
        FILE_SIZE_1_MB -> StringIds.mms_file_size_limit_1mb
        FILE_SIZE_2_MB -> StringIds.mms_file_size_limit_2mb
        else -> StringIds.mms_file_size_limit_none
    })

    /** Counts the recycle bin's messages off the main thread; BackgroundUpdateRunnable shows them. */
    private fun setupEmptyRecycleBin() {
        ensureBackgroundThread {
            // The count is the size of the list returned for Long.MAX_VALUE. It is written on the
            // background thread and read on the UI thread by the runnable posted next.
            recycleBinMessages = messagesDB.getOldRecycleBinMessages(Long.MAX_VALUE).size
            runOnUiThread(BackgroundUpdateRunnable(3, binding, this))
        }
    }

    /**
     * This stays 0 until the first count finishes. A tap on the empty-bin row before then
     * therefore reports the bin as empty.
     */
    private var recycleBinMessages = 0

    private fun showImportResult(result: com.android.messenger.color.core.models.ImportResult) {
        // The result's ordinal is looked up in ImportResultSwitchMap's table. Entries 1 to 3 pick
        // their messages, and any other entry, including 0, shows "no new entries".
        val message = when (ImportResultSwitchMap.`$SwitchMap$com$android$messenger$color$core$models$ImportResult`[result.ordinal]) {
            1 -> StringIds.importing_successful
            2 -> StringIds.importing_some_entries_failed
            3 -> StringIds.importing_failed
            else -> StringIds.no_new_entries_for_importing
        }
        toast(message)
    }

    companion object {
        /** Shows every setting's stored value on its row. */
        @JvmStatic
        fun refreshSettingsView(activity: SettingsActivity) {
            val config = activity.config
            with(activity.binding) {
                sixthTitle.text = activity.fontSizeText()
                fifthCheckbox.isChecked = config.sendOnEnter
                secondCheckbox.isChecked = config.enableDeliveryReports
                seventhCheckbox.isChecked = config.showCharacterCounter
                ninthCheckbox.isChecked = config.useSimpleCharacters
                thirdCheckbox.isChecked = config.sendGroupMessageMMS
                fourthCheckbox.isChecked = config.sendLongMessageMMS
                twelfthTitle.text = activity.mmsFileSizeText()
                eighthTitle.text = activity.lockScreenVisibilityText()
                sixthCheckbox.isChecked = config.areBubblesAllowed
                legacyCheckbox.isChecked = config.smartSuggestAllowed
                eighthCheckbox.isChecked = config.useRecycleBin
                firstCheckbox.isChecked = config.isAppPasswordProtectionOn
                // The empty-bin row is visible only while useRecycleBin is on, matching the toggle
                // in onCreate.
                fourthRow.visibility = if (config.useRecycleBin) View.VISIBLE else View.GONE
            }
            // The recycle bin's text is filled in later, once the background count is done.
            activity.setupEmptyRecycleBin()
        }

        /** The recycle bin's size on its row, once counted. */
        @JvmStatic
        fun updateRecycleBinView(binding: SettingsScreenBinding, activity: SettingsActivity) {
            // For example, a count of 12 shows "12" followed by the messages string, and a count
            // of 0 shows the empty-bin text instead.
            binding.fourthValue.text = if (activity.recycleBinMessages == 0) {
                activity.getString(StringIds.recycle_bin_empty)
            } else {
                "${activity.recycleBinMessages} ${activity.getString(StringIds.messages)}"
            }
        }

        @JvmStatic
        fun onFontSizeClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            activity.pushActionEvent("click", "btn_font_size")
            val items = arrayListOf(
                RadioItem(FONT_SIZE_SMALL, activity.getString(StringIds.small)),
                RadioItem(FONT_SIZE_MEDIUM, activity.getString(StringIds.medium)),
                RadioItem(FONT_SIZE_LARGE, activity.getString(StringIds.large)),
                RadioItem(FONT_SIZE_EXTRA_LARGE, activity.getString(StringIds.extra_large)),
            )
            // The item ids are the FONT_SIZE constants themselves, so the stored size preselects
            // the dialog and the picked id is stored unchanged.
            RadioGroupDialog(activity, items, activity.config.fontSize, StringIds.font_size) {
                activity.config.fontSize = it as Int
                binding.sixthTitle.text = activity.fontSizeText()
                // the open lists and pages set their text sizes again
                EventBus.getDefault().post(Events.RefreshFontSize())
            }
        }

        /** The app's language, on the system's per-app language page. */
        @JvmStatic
        fun onLanguageClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            activity.pushActionEvent("click", "btn_language")
            // A "package" URI built from this app's package name points the system page at this
            // app.
            activity.startActivity(Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }

        /** The app's themes, on the home page's my-themes route. */
        @JvmStatic
        fun onThemeClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            // The route travels in the open_screen extra; no click event is pushed for this row.
            activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("open_screen", "my_theme_screen"))
        }

        @JvmStatic
        fun onSendOnEnterClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            // Toggle first, then store the box's new state, so the view and Config stay equal; a
            // second tap restores both.
            binding.fifthCheckbox.toggle()
            activity.config.sendOnEnter = binding.fifthCheckbox.isChecked
            activity.pushActionEvent("click", "btn_enter_send_" + activity.config.sendOnEnter)
        }

        @JvmStatic
        fun onDeliveryReportsClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            binding.secondCheckbox.toggle()
            activity.config.enableDeliveryReports = binding.secondCheckbox.isChecked
            activity.pushActionEvent("click", "btn_delivery_report_" + activity.config.enableDeliveryReports)
        }

        @JvmStatic
        fun onCharacterCounterClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            // Unlike the rows around it, this toggle and the next one push no click event.
            binding.seventhCheckbox.toggle()
            activity.config.showCharacterCounter = binding.seventhCheckbox.isChecked
        }

        @JvmStatic
        fun onSimpleCharactersClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            binding.ninthCheckbox.toggle()
            activity.config.useSimpleCharacters = binding.ninthCheckbox.isChecked
        }

        @JvmStatic
        fun onLockScreenVisibilityClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            activity.pushActionEvent("click", "btn_lock_notification")
            val items = arrayListOf(
                RadioItem(LOCK_SCREEN_SENDER_MESSAGE, activity.getString(StringIds.sender_and_message)),
                RadioItem(LOCK_SCREEN_SENDER, activity.getString(StringIds.sender_only)),
                RadioItem(LOCK_SCREEN_NOTHING, activity.getString(StringIds.nothing)),
            )
            // The stored setting preselects its item, because the ids are the LOCK_SCREEN
            // constants.
            RadioGroupDialog(activity, items, activity.config.lockScreenVisibilitySetting, StringIds.lock_screen_visibility) {
                activity.config.lockScreenVisibilitySetting = it as Int
                binding.eighthTitle.text = activity.lockScreenVisibilityText()
            }
        }

        @JvmStatic
        fun onMmsFileSizeLimitClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            activity.pushActionEvent("click", "btn_resize_send_mms_image")
            val sizes = listOf(
                FILE_SIZE_100_KB to StringIds.mms_file_size_limit_100kb,
                FILE_SIZE_200_KB to StringIds.mms_file_size_limit_200kb,
                FILE_SIZE_300_KB to StringIds.mms_file_size_limit_300kb,
                FILE_SIZE_600_KB to StringIds.mms_file_size_limit_600kb,
                FILE_SIZE_1_MB to StringIds.mms_file_size_limit_1mb,
                FILE_SIZE_2_MB to StringIds.mms_file_size_limit_2mb,
                FILE_SIZE_NONE to StringIds.mms_file_size_limit_none,
            )
            // Here the item ids are positions in sizes, not byte counts; each size rides along as
            // the item's third argument.
            val items = sizes.mapIndexedTo(ArrayList()) { index, (size, title) -> RadioItem(index, activity.getString(title), size) }
            // checked is a position as well. A stored limit that is not in the list gives -1.
            val checked = sizes.indexOfFirst { it.first == activity.config.mmsFileSizeLimit }
            RadioGroupDialog(activity, items, checked, StringIds.mms_file_size_limit) {
                activity.config.mmsFileSizeLimit = it as Long
                binding.twelfthTitle.text = activity.mmsFileSizeText()
            }
        }

        @JvmStatic
        fun onGroupMessageClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            binding.thirdCheckbox.toggle()
            activity.config.sendGroupMessageMMS = binding.thirdCheckbox.isChecked
            // As with the other toggles, the label carries the new state.
            activity.pushActionEvent("click", "btn_group_message_mms_" + activity.config.sendGroupMessageMMS)
        }

        /** Whether a message notification may open as a bubble. */
        @JvmStatic
        fun onNotificationPreviewClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            binding.sixthCheckbox.toggle()
            activity.config.areBubblesAllowed = binding.sixthCheckbox.isChecked
            // This label is fixed and does not carry the new state.
            activity.pushActionEvent("click", "btn_show_bubble")
        }

        /** The app lock is set up (or turned off) on the lock settings page. */
        @JvmStatic
        fun onAppPasswordClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            // The label carries the state before any change. This row's checkbox is not toggled
            // here; onResume redraws it on return.
            activity.pushActionEvent("click", "btn_password_protect_" + activity.config.isAppPasswordProtectionOn)
            activity.startActivity(Intent(activity, PasscodeLockActivity::class.java))
        }

        @JvmStatic
        fun onEmptyRecycleBinClick(activity: SettingsActivity, binding: SettingsScreenBinding, view: View) {
            activity.pushActionEvent("click", "btn_empty_recycle")
            // This relies on the last background count. Zero, or no count yet, gives a toast and
            // no dialog.
            if (activity.recycleBinMessages == 0) {
                activity.toast(StringIds.recycle_bin_empty)
                return
            }
            ConfirmationDialog(activity, "", StringIds.empty_recycle_bin_messages_confirmation, StringIds.yes, StringIds.no) {
                ensureBackgroundThread {
                    // Each message is deleted by its id and MMS flag. RefreshMessages is then
                    // posted so that open message lists reload after the bin is emptied.
                    activity.messagesDB.getOldRecycleBinMessages(Long.MAX_VALUE).forEach { activity.deleteMessage(it.id, it.isMMS) }
                    EventBus.getDefault().post(Events.RefreshMessages())
                    activity.runOnUiThread(UiTaskRunnable(activity, 2))
                }
            }
        }

        @JvmStatic
        fun onManageBlockedNumbersClick(activity: SettingsActivity, view: View) {
            activity.pushActionEvent("click", "btn_manage_block_number")
            activity.startActivity(Intent(activity, ManageBlockedNumbersActivity::class.java))
        }

        @JvmStatic
        fun onManageBlockedKeywordsClick(activity: SettingsActivity, view: View) {
            activity.pushActionEvent("click", "btn_manage_block_key")
            activity.startActivity(Intent(activity, ManageBlockedKeywordsActivity::class.java))
        }

        /** Asks for a file name, then for where the file goes. */
        @JvmStatic
        fun onExportMessagesClick(activity: SettingsActivity, view: View) {
            activity.pushActionEvent("click", "btn_export")
            // The typed name gets ".json" appended before it is passed to the picker, so "backup"
            // is suggested as "backup.json".
            ExportMessagesDialog(activity) { filename -> activity.exportLauncher.launch("$filename.json") }
        }

        @JvmStatic
        fun onImportMessagesClick(activity: SettingsActivity, view: View) {
            activity.pushActionEvent("click", "btn_import")
            // Plain-text and octet-stream types are accepted too, so files saved with a type other
            // than JSON can still be picked.
            activity.importLauncher.launch(arrayOf("application/json", "text/plain", "application/octet-stream"))
        }

        @JvmStatic
        fun onCustomizeColorsClick(activity: SettingsActivity, view: View) {
            // This reuses the theme route and passes the activity's own binding.
            onThemeClick(activity, activity.binding, view)
        }

        @JvmStatic
        fun onNotificationsClick(activity: SettingsActivity, view: View) {
            activity.pushActionEvent("click", "btn_notification")
            activity.openNotificationSettings()
        }

        @JvmStatic
        fun onRateUsClick(activity: SettingsActivity, view: View) {
            // The sheet is tinted with the theme's primary color and added under a fixed fragment
            // tag.
            RatingBottomSheet.newInstance(Context_colorKt.getColorPrimary(activity.resources))
                .show(activity.supportFragmentManager, "RatingBottomSheetFragment")
        }

        @JvmStatic
        fun onPrivacyPolicyClick(activity: SettingsActivity, view: View) {
            // WebViewActivity gets the page title and address as the title and url extras.
            activity.startActivity(Intent(activity, WebViewActivity::class.java)
                .putExtra("title", activity.getString(StringIds.privacy_policies))
                .putExtra("url", "https://app.example/privacy-policy"))
        }

        /** Writes the chosen kinds of messages to the file the user picked (nothing when cancelled). */
        @JvmStatic
        fun onExportFileSelected(activity: SettingsActivity, uri: Uri?) {
            // A cancelled picker gives null, and then nothing happens, not even the exporting
            // toast.
            uri ?: return
            val config = activity.config
            activity.toast(StringIds.exporting)
            ensureBackgroundThread {
                val message = try {
                    // Mode "wt" truncates the file, so a shorter export leaves no old bytes
                    // behind. A null stream fails the !! and is caught as a failed export.
                    val count = activity.contentResolver.openOutputStream(uri, "wt")!!.use {
                        activity.exportMessages(it, config.exportSms, config.exportMms)
                    }
                    // exportMessages returns how many entries it wrote. Zero picks the "no
                    // entries" message rather than success.
                    if (count == 0) StringIds.no_entries_for_exporting else StringIds.exporting_successful
                } catch (e: Exception) {
                    StringIds.exporting_failed
                }
                // Toasts must be shown on the UI thread, so the message chosen in the background
                // is posted back.
                activity.runOnUiThread { activity.toast(message) }
            }
        }

        /** Adds the messages of the file the user picked to the phone's store (nothing when cancelled). */
        @JvmStatic
        fun onImportFileSelected(activity: SettingsActivity, uri: Uri?) {
            uri ?: return
            activity.toast(StringIds.importing)
            ensureBackgroundThread {
                val result = try {
                    // Any exception, including a null stream failing the !!, becomes IMPORT_FAIL.
                    activity.contentResolver.openInputStream(uri)!!.use { activity.importMessages(it) }
                } catch (e: Exception) {
                    com.android.messenger.color.core.models.ImportResult.IMPORT_FAIL
                }
                // This is posted whatever the result, even after a failed import.
                EventBus.getDefault().post(Events.RefreshMessages())
                activity.runOnUiThread { activity.showImportResult(result) }
            }
        }
    }
}
