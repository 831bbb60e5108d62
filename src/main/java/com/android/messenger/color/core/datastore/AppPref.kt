/*
 * Keeps app settings and cached server data in one private SharedPreferences file, reached through
 * a lazily created singleton via shared(). Typed access goes through the get and set operators.
 * Named helpers fix the keys for the theme, the per-type sync times, and the Gson-serialized user
 * and version records.
 */
package com.android.messenger.color.core.datastore

import android.content.Context
import android.content.SharedPreferences
import com.android.messenger.color.app.App
import com.android.messenger.color.core.database.messages.entities.UserEntity
import com.android.messenger.color.core.network.responses.VersionDataResponse
import com.google.gson.Gson

class AppPref private constructor() {

    var preferences: SharedPreferences

    init {
        // Construction reads App.instance, so shared() works only once that instance exists.
        val context = App.instance
        preferences = context.getSharedPreferences(
            "message.color.app.PREFERENCES",
            Context.MODE_PRIVATE
        )
    }

    companion object {
        private const val APP_USER_INFO_KEY = "key.user.info"

        @Volatile
        private var INSTANCE: AppPref? = null

        fun shared(): AppPref {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = AppPref()
                    }
                }
            }
            return INSTANCE!!
        }
    }

    private inline fun SharedPreferences.edit(l: (SharedPreferences.Editor.() -> Unit)) {
        val editor = edit()
        l.invoke(editor)
        editor.apply()
    }

    fun getLastSyncTime(type: String): Long {
        // The key prefix matches updateSyncTime, and 0 means no sync has been recorded for that
        // type.
        return preferences.getLong("last.sync.data.v2_" + type, 0)
    }

    fun getUserEntity(): UserEntity? {
        val userEntity = Gson().fromJson(
            preferences.getString(
                APP_USER_INFO_KEY,
                ""
            ) as String,
            UserEntity::class.java,
        )
        return userEntity
    }

    fun getVersionData(): VersionDataResponse? {
        val string = preferences.getString(
            "version.data",
            ""
        ) as String
        // Any Gson failure, such as stored JSON that no longer fits VersionDataResponse, yields
        // null instead of throwing.
        return try {
            Gson().fromJson(
                string,
                VersionDataResponse::class.java,
            )
        } catch (e: Exception) {
            null
        }
    }

    fun saveUserEntity(userEntity: UserEntity) {
        set(APP_USER_INFO_KEY, Gson().toJson(userEntity))
    }

    fun saveVersionData(versionDataResponse: VersionDataResponse) {
        set("version.data", Gson().toJson(versionDataResponse))
    }

    /**
     * Dispatches on the runtime type. A null value matches String? and goes through putString, and
     * any type outside the five listed throws.
     */
    operator fun set(key: String, value: Any?) = when (value) {
        is String? -> preferences.edit { putString(key, value) }
        is Int -> preferences.edit { putInt(key, value) }
        is Boolean -> preferences.edit { putBoolean(key, value) }
        is Float -> preferences.edit { putFloat(key, value) }
        is Long -> preferences.edit {
            putLong(
                key,
                value
            )
        }

        else -> throw Exception()
    }

    // Reads a value of type T; when the default is missing or of another type, a per-type fallback is used.
    inline operator fun <reified T> get(key: String, defaultValue: T? = null): T {
        // The reified T picks the getter. For example, get<Int>("k") on an absent key returns 1,
        // and get<Int>("k", "x") also returns 1.
        return when (T::class) {
            String::class -> preferences.getString(key, defaultValue as? String ?: "") as T
            Int::class -> preferences.getInt(key, defaultValue as? Int ?: 1) as T
            Boolean::class -> preferences.getBoolean(key, defaultValue as? Boolean ?: false) as T
            Float::class -> preferences.getFloat(key, defaultValue as? Float ?: -1f) as T
            Long::class -> preferences.getLong(key, defaultValue as? Long ?: -1L) as T
            else -> throw Exception()
        }
    }

    fun setThemeOption(themeOption: String) {
        set("dark.theme.data", themeOption)
    }

    fun themeOption(): String {
        // Falls back to "System Default" until setThemeOption writes this key.
        return preferences.getString("dark.theme.data", "System Default")!!
    }

    /**
     * Uses set's Long branch, so type "sms" is stored under "last.sync.data.v2_sms".
     */
    fun updateSyncTime(type: String, time: Long) {
        set("last.sync.data.v2_$type", time)
    }
}
