/*
 * Immutable record holding a title, a type string and two integer values.
 */
package com.android.messenger.color.core.models

data class CategoryNew(
    val title: String,
    val icon: Int,
    val background: Int,
    val type: String
)
