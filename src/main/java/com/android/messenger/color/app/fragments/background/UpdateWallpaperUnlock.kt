/*
 * Marks a wallpaper unlocked in the DAO by its id; it must be called from a coroutine.
 */
package com.android.messenger.color.app.fragments.background

import com.android.messenger.color.core.database.messages.entities.WallpaperEntity

suspend fun updateWallpaperUnlock(
    viewModel: BackgroundChatViewModel,
    it: WallpaperEntity
) {
    viewModel.wallpaperRepository.wallpaperDao.updateWallpaperUnlock(it.wallpaperId)
}
