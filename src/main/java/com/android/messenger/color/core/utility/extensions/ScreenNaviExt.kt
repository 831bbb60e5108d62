/*
 * Navigation helpers build fragment transactions with slide or fade animations, route back presses
 * through a BaseAppFragment's onBack before popping a stack, and find the visible page. A back
 * press flows from actionBack to goBack to onBack, then to popBackStack, which tries a
 * NavController first and falls back to the parent fragment manager. The activity finishes only
 * when the active page does not handle the press. Page lookup checks for a NavController at the
 * container: if one is found, the page is the first child of the nav host fragment; otherwise it
 * is the fragment in the container itself. The remaining wrappers log navigation errors or return
 * null instead of throwing.
 */
package com.android.messenger.color.core.utility.extensions

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.resources2.AnimationRes
import app.resources2.ResourceIds
import com.android.messenger.color.core.ui.fragments.BaseAppFragment
import com.android.messenger.color.core.utility.AppLog

/**
 * A value of 0 in all four slots means no animation for enter, exit, pop-enter or pop-exit.
 */
fun FragmentTransaction.noAnimation(): FragmentTransaction {
    return setCustomAnimations(0, 0, 0, 0)
}

/**
 * Only enter and exit fade; popping back has no animation.
 */
fun FragmentTransaction.fadeAnimation(): FragmentTransaction {
    return setCustomAnimations(
        AnimationRes.fade_in,
        AnimationRes.fade_out,
        0,
        0
    )
}

/**
 * The pop slots mirror the forward ones, so going back slides the opposite way.
 */
fun FragmentTransaction.slideNextAnimation(): FragmentTransaction {
    return setCustomAnimations(
        AnimationRes.enter_from_right,
        AnimationRes.exit_to_left,
        AnimationRes.enter_from_left,
        AnimationRes.exit_to_right
    )
}

fun FragmentTransaction.slidePrevAnimation(): FragmentTransaction {
    return setCustomAnimations(
        AnimationRes.enter_from_left,
        AnimationRes.exit_to_right,
        AnimationRes.enter_from_right,
        AnimationRes.exit_to_left
    )
}

fun Fragment.replacePage(
    fragment: Fragment,
    @IdRes container: Int = ResourceIds.navHost,
    clearBackStack: Boolean = false,
    tag: String? = null,
    setAnimation: Boolean = true
) {
    // The activity's manager is used when attached, so the container is looked up at activity
    // level; parentFragmentManager is used only when activity is null.
    val fm = activity?.supportFragmentManager ?: parentFragmentManager
    // The cast throws ClassCastException for any fragment that is not a BaseAppFragment, even when
    // a tag is passed.
    val screen = (fragment as BaseAppFragment).screen
    val tagName = tag ?: screen
    fm.beginTransaction().apply {
        when (setAnimation) {
            true -> slideNextAnimation()
            else -> fadeAnimation()
        }
        setReorderingAllowed(true)
        // clearBackStack does not pop existing entries; it only keeps this one transaction off the
        // back stack.
        when (clearBackStack) {
            true -> disallowAddToBackStack()
            else -> addToBackStack(null)
        }
        replace(container, fragment, tagName)
    }.commit()
}

fun FragmentActivity.replacePage(
    fragment: Fragment,
    @IdRes container: Int = ResourceIds.navHost,
    addToBackStack: Boolean = false,
    tag: String? = null,
    animation: Boolean = true
) {
    val screen = (fragment as BaseAppFragment).screen
    val tagName = tag ?: screen
    supportFragmentManager.beginTransaction().apply {
        when (animation) {
            true -> slideNextAnimation()
            else -> {}
        }
        setReorderingAllowed(true)
        // The condition is inverted: the default false keeps the transaction off the stack, while
        // true records it under the screen name, which popToTag can later match.
        when (!addToBackStack) {
            true -> disallowAddToBackStack()
            else -> addToBackStack(screen)
        }
        replace(container, fragment, tagName)
    }.commit()
}

fun FragmentActivity.addPage(
    fragment: Fragment,
    @IdRes container: Int = ResourceIds.navHost,
    tag: String? = null
) {
    // This passes addToBackStack true and animation true, so the page still replaces the
    // container's content rather than being added over it.
    replacePage(
        fragment,
        container,
        true,
        tag,
        true
    )
}

fun Fragment.addPage(fragment: Fragment, @IdRes container: Int = ResourceIds.navHost, tag: String? = null) {
    val fm = this.activity?.supportFragmentManager ?: this.parentFragmentManager
    val screen = (fragment as BaseAppFragment).screen
    val tagName = tag ?: screen
    fm.beginTransaction().apply {
        // The entry has no name, so popToTag can never stop at it.
        addToBackStack(null)
        slideNextAnimation()
        setReorderingAllowed(true)
        replace(container, fragment, tagName)
    }.commit()
}

fun FragmentActivity.actionBack() {
    // finish runs only when the active page neither consumed the press nor popped a stack.
    if (!goBack()) finish()
}

fun Fragment.actionBack() {
    val back = goBack()
    // The activity's handling asks its own active page and finishes the activity if that also
    // declines.
    if (!back) activity?.actionBack()
}

fun FragmentActivity.goBack(): Boolean {
    val page = activePage()
    return when (page) {
        is BaseAppFragment -> page.goBack()
        else -> false
    }
}

fun Fragment.goBack(): Boolean {
    val screen = this
    return when (screen) {
        is BaseAppFragment -> {
            // If onBack returns true, the press is consumed and nothing is popped.
            val result = screen.onBack()
            when (result) {
                true -> true
                else -> popBackStack()
            }
        }
        else -> popBackStack()
    }
}

fun Fragment.popBackStack(): Boolean {
    return try {
        // findNavController throws when no NavController hosts this fragment, which sends control
        // to the catch branch.
        findNavController().popBackStack()
    } catch (e: Exception) {
        // Not hosted by a NavController: fall back to the fragment manager's back stack
        val backCount = this.parentFragmentManager.backStackEntryCount
        when(backCount > 0) {
            true -> {
                this.parentFragmentManager.popBackStack()
                true
            }
            else -> false
        }
    }
}

fun Fragment.popToRoot(): Boolean {
    val fm = activity?.supportFragmentManager ?: parentFragmentManager
    // A null name with INCLUSIVE pops every entry; it returns false when the stack was already
    // empty.
    return fm.popBackStackImmediate(
        null,
        FragmentManager.POP_BACK_STACK_INCLUSIVE
    )
}

fun Fragment.popToTag(fragmentTagName: String): Boolean {
    val fm = activity?.supportFragmentManager ?: parentFragmentManager
    val count = fm.backStackEntryCount
    if (count <= 0) return false
    // The search runs from the newest entry. For example, with the stack [A, B, C] and the tag B,
    // the match is found at index 1, and the inclusive pop removes B and C, leaving A.
    for (i in (count - 1) downTo 0) {
        val backStackTag = fm.getBackStackEntryAt(i).name
        if (backStackTag != null && backStackTag == fragmentTagName) {
            return fm.popBackStackImmediate(
                backStackTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }
    return false
}

fun Fragment.activePage(@IdRes container: Int = ResourceIds.navHost): Fragment? {
    // The only purpose of this call is to test whether a NavController is present; its result is
    // discarded.
    val isInSafeEnv = try {
        findNavController()
        true
    } catch (e: Exception) {
        false
    }
    return when (isInSafeEnv) {
        // The NavHostFragment sits in the container, and its child manager holds the destination;
        // firstOrNull takes the first child, or null if it has none.
        true -> parentFragmentManager.findFragmentById(container)?.childFragmentManager?.fragments?.firstOrNull()
        else -> {
            val fm = parentFragmentManager
            fm.findFragmentById(container)
        }
    }
}

fun FragmentActivity.activePage(@IdRes container: Int = ResourceIds.navHost): Fragment? {
    val isInSafeEnv = try {
        // This looks up the NavController by the container view's id; the call throws when none is
        // found there.
        findNavController(container); true
    } catch (e: Exception) {
        false
    }
    return when (isInSafeEnv) {
        true -> supportFragmentManager.findFragmentById(container)?.childFragmentManager?.fragments?.firstOrNull()
        else -> {
            val fm = supportFragmentManager
            fm.findFragmentById(container)
        }
    }
}

inline fun Fragment.actionbar() = (activity as? AppCompatActivity)?.supportActionBar

fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // FragmentStateAdapter tags its fragments "f" plus the item id, so this matches only while
    // item ids equal positions, as with the default getItemId.
    return fragmentManager.findFragmentByTag("f$currentItem")
}

fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    val tag = "f${position}"
    return fragmentManager.findFragmentByTag(tag)
}

// Devices with less than 2 GB of total RAM count as low memory
fun isLowMemory(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    // totalMem is in bytes, so dividing by 0x100000 gives MiB; for example, 3 GiB gives 3072,
    // which is not below 2048.
    val availableMB: Long = memoryInfo.totalMem / 0x100000L
    return availableMB < 2048
}

inline fun NavController.isOnBackStack(@IdRes fragmentId: Int = ResourceIds.navHost): Boolean {
    return try {
        // getBackStackEntry throws when no entry with that id is on the stack; the throw is turned
        // into false.
        getBackStackEntry(fragmentId)
        true
    } catch (e: Throwable) {
        false
    }
}

fun NavController.safeNavigate(
    directions: NavDirections
) {
    try {
        // navigate throws when the action is not valid from the current destination, such as after
        // a repeated tap; the error is logged instead.
        this.navigate(directions)
    } catch (error: Exception) {
        AppLog.e("navigate error ", error)
    }
}

fun FragmentActivity.safeFindNavController(@IdRes fragmentId: Int = ResourceIds.navHost): NavController? {
    return try {
        // This returns null when the view is missing or has no NavController attached.
        Navigation.findNavController(this, fragmentId)
    } catch (error: Exception) {
        null
    }
}

fun NavController.safeNavigateId(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    try {
        navigate(resId, args, navOptions, navExtras)
    } catch (error: Exception) {
        AppLog.e("navigate error ", error)
    }
}

fun Fragment.startActivityAndFinish(intent: Intent) {
    startActivity(intent)
    // finish runs only while the fragment is still added, so a detached fragment starts the
    // activity without closing its host.
    if (isAdded) {
        activity?.finish()
    }
}
