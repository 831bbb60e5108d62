/*
 * Pairs a fixed numeric id with an editable title and uri string.
 */
package com.android.messenger.color.core.models

data class AlarmSound(
    val id: Int,
    var title: String,
    var uri: String
)
