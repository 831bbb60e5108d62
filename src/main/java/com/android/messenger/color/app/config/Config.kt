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
}
