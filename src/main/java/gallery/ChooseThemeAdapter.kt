/*
 * Feeds a ViewPager2 with one preview page per image url in items; each page is a fresh
 * PreviewThemeFragment that gets its url under the "url_preview" argument key.
 */
package gallery

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.messenger.color.app.fragments.photo_view.PreviewThemeFragment

/**
 * The photo view's pager: one PreviewThemeFragment per image url.
 */
class ChooseThemeAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count and page order follow this list, so an empty list shows no pages.
     */
    val items = ArrayList<String>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = PreviewThemeFragment().apply {
        arguments = bundleOf("url_preview" to items[position])
    }
}
