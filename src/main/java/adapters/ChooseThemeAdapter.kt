/*
 * Gives the starter-theme pager one new fragment for each entry of items, and hands each fragment
 * its theme and its index as arguments.
 */
package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.messenger.color.app.fragments.started_theme.ItemThemeFragment
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

/**
 * The starter-theme pager's pages: one ItemThemeFragment per theme, given its theme and position.
 */
class ChooseThemeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val items = ArrayList<ThemeDetail>()

    override fun getItemCount(): Int = items.size

    /**
     * The bundle keys "theme_detail" and "position" must match the names that ItemThemeFragment
     * reads its arguments under.
     */
    override fun createFragment(position: Int): Fragment = ItemThemeFragment().apply {
        arguments = bundleOf("theme_detail" to items[position], "position" to position)
    }
}
