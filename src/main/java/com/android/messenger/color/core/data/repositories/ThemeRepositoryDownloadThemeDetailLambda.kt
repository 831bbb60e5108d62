/*
 * Suspending extension on ThemeRepository that downloads a theme detail for a TypeQuery and emits
 * the result into a flow collector.
 */
package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import kotlinx.coroutines.flow.FlowCollector

// File: ThemeRepositoryDownloadThemeDetailLambda
private suspend fun ThemeRepository.emitThemeDetail(
    collector: FlowCollector<ThemeDetail?>,
    detail: ThemeDetail?,
    query: TypeQuery
) {
    // downloadTheme finishes before the emit, and the collector's type allows a null value.
    collector.emit(downloadTheme(detail, query))
}
