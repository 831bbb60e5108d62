package com.android.messenger.color.app.config

import android.content.Context
import com.android.messenger.color.core.common.configs.BaseConfig

/**
 * The messenger's own settings, kept beside BaseConfig's in the same preferences.
 */
class Config(context: Context) : BaseConfig(context) {
    companion object {
        fun newInstance(context: Context) = Config(context)
    }

    /** Thread ids, as strings, of the conversations pinned to the top of the list. */
    var pinnedConversations: Set<String>
        get() = prefs.getStringSet("pinned_conversations", HashSet<String>())!!
        set(pinnedConversations) = prefs.edit().putStringSet("pinned_conversations", pinnedConversations).apply()

    /** Deleted messages go to the recycle bin first and are purged after 30 days. */
    var useRecycleBin: Boolean
        get() = prefs.getBoolean("use_recycle_bin", false)
        set(useRecycleBin) = prefs.edit().putBoolean("use_recycle_bin", useRecycleBin).apply()

    /** When the recycle bin was last purged (milliseconds). */
    var lastRecycleBinCheck: Long
        get() = prefs.getLong("last_recycle_bin_check", 0L)
        set(lastRecycleBinCheck) = prefs.edit().putLong("last_recycle_bin_check", lastRecycleBinCheck).apply()

    var isArchiveAvailable: Boolean
        get() = prefs.getBoolean("is_archive_available", true)
        set(isArchiveAvailable) = prefs.edit().putBoolean("is_archive_available", isArchiveAvailable).apply()

    /** Received messages that look like spam are marked as spam. */
    var autoDetectSpam: Boolean
        get() = prefs.getBoolean("auto_detect_spam", false)
        set(autoDetectSpam) = prefs.edit().putBoolean("auto_detect_spam", autoDetectSpam).apply()

    fun addBlockedKeyword(keyword: String) {
        blockedKeywords = blockedKeywords.plus(keyword)
    }

    fun removeBlockedKeyword(keyword: String) {
        blockedKeywords = blockedKeywords.minus(keyword)
    }

    var wasDbCleared: Boolean
        get() = prefs.getBoolean("was_db_cleared", false)
        set(wasDbCleared) = prefs.edit().putBoolean("was_db_cleared", wasDbCleared).apply()

    /** Enter sends the message instead of starting a new line. */
    var sendOnEnter: Boolean
        get() = prefs.getBoolean("send_on_enter", false)
        set(sendOnEnter) = prefs.edit().putBoolean("send_on_enter", sendOnEnter).apply()

    /** Accents and other special characters are replaced by plain ones before sending. */
    var useSimpleCharacters: Boolean
        get() = prefs.getBoolean("use_simple_characters", false)
        set(useSimpleCharacters) = prefs.edit().putBoolean("use_simple_characters", useSimpleCharacters).apply()

    var showCharacterCounter: Boolean
        get() = prefs.getBoolean("show_character_counter", false)
        set(showCharacterCounter) = prefs.edit().putBoolean("show_character_counter", showCharacterCounter).apply()

    /** A message to several people goes out as one MMS. */
    var sendGroupMessageMMS: Boolean
        get() = prefs.getBoolean("send_group_message_mms", false)
        set(sendGroupMessageMMS) = prefs.edit().putBoolean("send_group_message_mms", sendGroupMessageMMS).apply()

    /** A text longer than one SMS goes out as one MMS. */
    var sendLongMessageMMS: Boolean
        get() = prefs.getBoolean("send_long_message_mms", false)
        set(sendLongMessageMMS) = prefs.edit().putBoolean("send_long_message_mms", sendLongMessageMMS).apply()

    /** Suggested replies are offered above the composer. */
    var smartSuggestAllowed: Boolean
        get() = prefs.getBoolean("smart_suggest_allowed", true)
        set(smartSuggestAllowed) = prefs.edit().putBoolean("smart_suggest_allowed", smartSuggestAllowed).apply()

    /** What a message notification shows: 1 the sender and text, 2 the sender only, else nothing more. */
    var lockScreenVisibilitySetting: Int
        get() = prefs.getInt("lock_screen_visibility", 1)
        set(lockScreenVisibilitySetting) = prefs.edit().putInt("lock_screen_visibility", lockScreenVisibilitySetting).apply()

    var areBubblesAllowed: Boolean
        get() = prefs.getBoolean("are_bubbles_allowed", true)
        set(areBubblesAllowed) = prefs.edit().putBoolean("are_bubbles_allowed", areBubblesAllowed).apply()

    var dateFormat: String
        get() = prefs.getString("date_format", "dd.MM.yyyy")!!
        set(dateFormat) = prefs.edit().putString("date_format", dateFormat).apply()

    var isUsingSystemTheme: Boolean
        get() = prefs.getBoolean("is_using_system_theme", false)
        set(isUsingSystemTheme) = prefs.edit().putBoolean("is_using_system_theme", isUsingSystemTheme).apply()

    /** Received messages holding one of these words are dropped. */
    var blockedKeywords: Set<String>
        get() = prefs.getStringSet("blocked_keywords", HashSet<String>())!!
        set(blockedKeywords) = prefs.edit().putStringSet("blocked_keywords", blockedKeywords).apply()

    /** The subscription last chosen for this number, -1 when none was. */
    fun getUseSIMIdAtNumber(number: String): Int = prefs.getInt("use_sim_id_at_number_$number", -1)

    fun saveUseSIMIdAtNumber(number: String, subscriptionId: Int) {
        prefs.edit().putInt("use_sim_id_at_number_$number", subscriptionId).apply()
    }

    /** The text size of the lists and messages: FONT_SIZE_SMALL .. FONT_SIZE_EXTRA_LARGE. */
    var fontSize: Int
        get() = prefs.getInt("font_size", FONT_SIZE_MEDIUM)
        set(fontSize) = prefs.edit().putInt("font_size", fontSize).apply()

    /** A sent SMS asks the network for a delivery report. */
    var enableDeliveryReports: Boolean
        get() = prefs.getBoolean("enable_delivery_reports", false)
        set(enableDeliveryReports) = prefs.edit().putBoolean("enable_delivery_reports", enableDeliveryReports).apply()

    /** Images attached to an MMS are scaled down to this many bytes; FILE_SIZE_NONE leaves them. */
    var mmsFileSizeLimit: Long
        get() = prefs.getLong("mms_file_size_limit", FILE_SIZE_600_KB)
        set(mmsFileSizeLimit) = prefs.edit().putLong("mms_file_size_limit", mmsFileSizeLimit).apply()

    /** What the export dialog last wrote: SMS, MMS. */
    var exportSms: Boolean
        get() = prefs.getBoolean("export_sms", true)
        set(exportSms) = prefs.edit().putBoolean("export_sms", exportSms).apply()

    var exportMms: Boolean
        get() = prefs.getBoolean("export_mms", true)
        set(exportMms) = prefs.edit().putBoolean("export_mms", exportMms).apply()
}
