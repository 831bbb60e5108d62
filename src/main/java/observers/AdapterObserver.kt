package observers

import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.app.fragments.my_theme.MyListThemeFragment

/**
 * Watches the theme grid of my themes (kind 4): when themes are inserted at the top (the active
 * theme is listed first), the grid scrolls back to its first row.
 */
class AdapterObserver(private val fragment: MyListThemeFragment, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            fragment.getBinding()?.rvTheme?.scrollToPosition(0)
        }
    }
}
