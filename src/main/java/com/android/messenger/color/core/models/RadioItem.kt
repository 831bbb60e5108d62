package com.android.messenger.color.core.models

/** One choice of a RadioGroupDialog: its id, its label and the value handed back when chosen. */
data class RadioItem(val id: Int, val title: String, val value: Any = id)
