package pager

import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.app.fragments.theme.ThemeExploreFragment

/**
 * The category pager's page callback (kind 4): remembers the selected page in the view model, so
 * a return to the page (and the next category list) selects it again.
 */
class PageSelectionCallback(
    val fragment: ThemeExploreFragment,
    val kind: Int,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.lastAdIndex = position
    }
}
