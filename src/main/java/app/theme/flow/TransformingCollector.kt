/*
 * Reshapes each raw value from an upstream flow into what a downstream collector expects, with the
 * transformation chosen by the caseIndex fixed at construction. Each emit casts the value to the
 * type its case assumes, builds a result such as a UiState wrapper, a list of section items, a
 * trimmed list or a Boolean, and forwards it. Case 0 rethrows stored failures instead of emitting,
 * and unmatched indices drop nulls, so each call forwards at most one value.
 */
package app.theme.flow

import billing.AdConfig
import background.ChooseGalleryModel
import background.MyBackgroundModel
import app.resources2.StringIds
import app.theme.section.ItemMoreTileTheme
import app.theme.section.ItemMostDownload
import app.theme.section.ItemNewAdded
import app.theme.section.ItemRecommend
import app.theme.section.ItemTopTheme
import app.theme.section.ItemUpdatePro
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.CategoryType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.database.messages.entities.CategoryEntityKt.categoryNew
import kotlinx.coroutines.flow.FlowCollector

// Transforms each upstream value according to caseIndex before passing it downstream.
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                when (value) {
                    is ExceptionState -> {
                        // Rethrowing ends the downstream collection with the stored failure
                        // instead of delivering a value.
                        throw value.exception
                    }

                    is FinalFailure -> {
                        throw value.exception
                    }

                    is ImmutableValueHolder -> {
                        // Only the unwrapped content is forwarded, never the holder itself.
                        downstream.emit(value.value)
                    }

                    is InitialState -> {
                        // An initial state reaching this collector is treated as impossible and
                        // always fails.
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            in intArrayOf(1,3,5) -> {
                // A non-Boolean value, including null, fails this cast.
                val success = value as Boolean
                val uiState = UiState(State.LOAD_SUCCESS, success)
                downstream.emit(uiState)
            }

            in intArrayOf(2,4) ->{
                val wallpapers = value as List<WallpaperEntity>
                val list = mutableListOf<Any>()
                // An empty input yields an empty list with no gallery chooser; three wallpapers
                // yield four items, the chooser first.
                if (wallpapers.isNotEmpty()) {
                    list.add(ChooseGalleryModel())
                    list.addAll(wallpapers.map { MyBackgroundModel(it) })
                }
                downstream.emit(list)
            }

            6 -> {
                val list = (value as List<Any?>).toMutableList()
                if (list.isNotEmpty()) {
                    // The new-category entry is prepended only to a non-empty list, so [a, b]
                    // becomes [new, a, b].
                    list.add(0, categoryNew(CategoryType.THEME))
                }
                val newList = list.toList()
                downstream.emit(newList)
            }

            7 -> {
                val allTheme = value as List<ThemeDetail>
                val list = mutableListOf<Any>()
                // Consecutive blocks of 15 themes feed the sections below.
                val mostDownload = allTheme.take(15)
                // With 50 themes: mostDownload is 0–14, moreTheme 15–49, newAddedAndTopTheme
                // 15–29, topTheme 30–49, newAddedTop 30–44, and topTheme ends as 45–49. With 15 or
                // fewer themes, each fallback reuses the whole list, so sections repeat the same
                // themes.
                val moreTheme = if (allTheme.size > 15)
                    allTheme.subList(15, allTheme.size)
                else allTheme
                val newAddedAndTopTheme = if (moreTheme.size > 15)
                    moreTheme.take(15)
                else moreTheme
                var topTheme = if (moreTheme.size > 15)
                    moreTheme.subList(15, moreTheme.size)
                else moreTheme
                val newAddedTop = if (topTheme.size > 15) topTheme.take(15) else topTheme
                if (topTheme.size > 15) topTheme = topTheme.subList(15, topTheme.size)
                if (topTheme.size > 15) topTheme = topTheme.take(15)
                // The recommendations section gets the first block of 15, and the most-download
                // section gets the second.
                list.add(ItemRecommend(StringIds.recommendations, mostDownload))
                // The upgrade item is added only for non-purchasers, so its flag is false whenever
                // it appears.
                if (!AdConfig.getInstance().isPurchased()) list.add(ItemUpdatePro(AdConfig.getInstance().isPurchased()))
                list.add(ItemMostDownload(StringIds.most_download, newAddedAndTopTheme))
                list.add(ItemNewAdded(StringIds.new_added,newAddedTop))
                list.add(ItemTopTheme(StringIds.top_themes, topTheme))
                // This section always receives the complete list, not a block.
                list.add(ItemMoreTileTheme(StringIds.more_theme, allTheme))
                downstream.emit(list)
            }

            8 -> {
                val allCategory = value as List<Any?>
                // A list of six or fewer entries passes through whole.
                val category = allCategory.take(6)
                downstream.emit(category)
            }

            9 ->{
                // A null theme becomes LOAD_FAILED with null data instead of being dropped.
                val theme = value as ThemeDetail?
                val deepLinkData = theme?.let { UiState(State.LOAD_SUCCESS, it) }
                    ?: UiState(State.LOAD_FAILED, null)
                downstream.emit(deepLinkData)
            }

            in intArrayOf(10,11, 12,13) ->{
                val state = value as UiState<*>
                // Both loading and success count as true, and every other state gives false.
                val res = state.state == State.LOADING || state.state == State.LOAD_SUCCESS
                downstream.emit(res)
            }

            else -> {
                // Other indices forward non-null values unchanged and drop nulls.
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
