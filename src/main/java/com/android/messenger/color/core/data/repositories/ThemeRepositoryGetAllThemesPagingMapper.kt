package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import app.theme.section.ItemMoreTheme

// File: ThemeRepositoryGetAllThemesPagingMapper
internal suspend fun toItemMoreTheme(it: ThemeDetail): ItemMoreTheme = ItemMoreTheme(it)
