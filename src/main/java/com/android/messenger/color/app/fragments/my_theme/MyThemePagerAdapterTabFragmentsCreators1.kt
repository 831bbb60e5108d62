/*
 * Supplies the theme list fragment for the USED tab each time it is invoked.
 */
package com.android.messenger.color.app.fragments.my_theme

import androidx.fragment.app.Fragment

internal object MyThemePagerAdapterTabFragmentsCreators1 : Function0<Fragment> {
    override fun invoke() = MyListThemeFragment.newInstance(MyThemTab.USED)
}
