/*
 * Room type converters that write List<String> and List<Int> fields as JSON text through one
 * shared Gson and parse them back, passing null through as null.
 */
package com.android.messenger.color.core.database.messages

import androidx.room.TypeConverter
import com.google.gson.Gson
import app.thread.callbacks.StringListTypeToken
import com.google.gson.reflect.TypeToken

/**
 * Room type converters: list fields are stored as one JSON text column and read back.
 */
class MessageConverters {
    private val gson = Gson()

    @TypeConverter
    fun listStringToString(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToListString(value: String?): List<String>? =
        value?.let { gson.fromJson(it, StringListTypeToken().type) }

    @TypeConverter
    fun listIntToString(list: List<Int>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToListInt(value: String?): List<Int>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<Int>>() {}.type) }
}
