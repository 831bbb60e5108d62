/*
 * Function object whose invoke returns whatever themeDao.getAllThemesPaging() produces for the
 * held repository.
 */
package com.android.messenger.color.core.data.repositories

// File: ThemeRepositoryGetAllThemesPagingLambda
internal class ThemeRepositoryGetAllThemesPagingLambda(private val repository: ThemeRepository) : () -> Any? {
    override fun invoke(): Any? = repository!!.themeDao.getAllThemesPaging()
}
