/*
 * Reads a column of the current row by name; an absent column throws, and a null string becomes
 * empty.
 */
package com.android.messenger.color.core.ui.extensions

import android.database.Cursor

fun Cursor.getStringValue(key: String): String = getString(getColumnIndexOrThrow(key)) ?: ""

fun Cursor.getIntValue(key: String): Int = getInt(getColumnIndexOrThrow(key))

fun Cursor.getLongValue(key: String): Long = getLong(getColumnIndexOrThrow(key))
