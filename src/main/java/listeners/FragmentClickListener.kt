package listeners

import android.view.View
import com.android.messenger.color.app.fragments.my_theme.MyListThemeFragment

/**
 * Click on the custom tab's create button of my themes (kind 13): loads the active theme, which
 * the fragment then opens in the theme editor as a new custom theme.
 */
class FragmentClickListener(private val fragment: MyListThemeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.myThemeViewModel.getThemeActive()
    }
}
