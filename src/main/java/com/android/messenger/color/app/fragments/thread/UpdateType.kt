package com.android.messenger.color.app.fragments.thread

/** How ThreadFragment.updateMessageEditText changes the composer's text. */
enum class UpdateType {
    /** Replaces the text and puts the cursor at its end. */
    SET_TEXT
}
