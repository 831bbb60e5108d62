/*
 * Typed properties over the single "Prefs" SharedPreferences file. Each getter reads its key with
 * a fixed default, and each setter writes through apply(), which updates the in-memory values at
 * once and saves to disk in the background. The object caches nothing. Any number of instances
 * therefore read the same values, including the new one that each baseConfig access builds.
 */
package com.android.messenger.color.core.common.configs

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings shared by every screen: run counters and the app lock, kept in the "Prefs" preferences.
 */
open class BaseConfig(val context: Context) {

    /**
     * MODE_PRIVATE limits access to the preferences file to this app.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    companion object {
        fun newInstance(context: Context) = BaseConfig(context)
    }

    var appRunCount: Int
        get() = prefs.getInt("app_run_count", 0)
        set(appRunCount) = prefs.edit().putInt("app_run_count", appRunCount).apply()

    var applyThemeRunCount: Int
        get() = prefs.getInt("apply_theme_run_count", 0)
        set(applyThemeRunCount) = prefs.edit().putInt("apply_theme_run_count", applyThemeRunCount).apply()

    var permissionSmsFail: Boolean
        get() = prefs.getBoolean("permission_sms_fail", false)
        set(permissionSmsFail) = prefs.edit().putBoolean("permission_sms_fail", permissionSmsFail).apply()

    var isAppPasswordProtectionOn: Boolean
        get() = prefs.getBoolean("app_password_protection", false)
        set(isAppPasswordProtectionOn) = prefs.edit().putBoolean("app_password_protection", isAppPasswordProtectionOn).apply()

    /**
     * The !! relies on getString returning the non-null default it was given when the key is
     * absent.
     */
    var appPasswordHash: String
        get() = prefs.getString("app_password_hash", "")!!
        set(appPasswordHash) = prefs.edit().putString("app_password_hash", appPasswordHash).apply()

    var appProtectionType: Int
        get() = prefs.getInt("app_protection_type", 0)
        set(appProtectionType) = prefs.edit().putInt("app_protection_type", appProtectionType).apply()

    var appProtectionLockActive: Boolean
        get() = prefs.getBoolean("app_protection_lock_active", false)
        set(appProtectionLockActive) = prefs.edit().putBoolean("app_protection_lock_active", appProtectionLockActive).apply()

    var lastTimeAppProtectionOn: Long
        get() = prefs.getLong("last_time_app_protection_on", 0L)
        set(lastTimeAppProtectionOn) = prefs.edit().putLong("last_time_app_protection_on", lastTimeAppProtectionOn).apply()

    var timeLockScreen: Int
        get() = prefs.getInt("time_lock_screen", 1000)
        set(timeLockScreen) = prefs.edit().putInt("time_lock_screen", timeLockScreen).apply()
}

fun Context.getBaseConfig(): BaseConfig = BaseConfig.newInstance(this)

val Context.baseConfig: BaseConfig
    @JvmName("baseConfigOf") get() = getBaseConfig()
