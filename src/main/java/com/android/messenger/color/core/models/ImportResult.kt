package com.android.messenger.color.core.models

/** How an import of messages ended: nothing new, all, some or none of the file's messages added. */
enum class ImportResult {
    IMPORT_NOTHING_NEW, IMPORT_OK, IMPORT_PARTIAL, IMPORT_FAIL
}
