/*
 * Hosts a single conversation page. The thread id is read from the intent's data URI and packed
 * into the arguments of a ThreadFragment, which replaces the active page or, if it already shows
 * that thread, is only refreshed. Routing runs on creation and again, forced, on every new intent,
 * and it sets isThreadBubble, which the back handler reads later. While the activity is active,
 * the theme's wallpaper is drawn behind the page.
 */
package com.android.messenger.color.app.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import com.android.messenger.color.app.fragments.permission.PermissionFragment
import com.android.messenger.color.app.fragments.thread.ThreadFragment
import com.android.messenger.color.app.theme.getBackground50
import com.android.messenger.color.app.theme.getBackground70
import com.android.messenger.color.app.theme.isDarkTheme
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.*
import androidx.core.view.WindowCompat
import app.ui.binding.ThreadBinding
import app.resources2.ColorRes
import app.resources2.Layout
import app.resources2.ResourceIds
import androidx.viewbinding.ViewBindings

class ThreadActivity : BaseSimpleActivity() {
    override val screen = "messenger_detail_screen"
    /**
     * True when the last routed intent had a positive thread id.
     */
    private var isThreadBubble = false

    // Inflates activity_thread; fails with the id of the first missing view
    private val binding: ThreadBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(Layout.activity_thread, null, false)
        // missingId is updated before each lookup so the exception names the view that was
        // actually absent.
        var missingId = ResourceIds.fProgressBar
        val progressBar = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout?
        if (progressBar != null) {
            missingId = ResourceIds.imageThemeBackground
            val imageThemeBackground = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
            if (imageThemeBackground != null) {
                val rootLayout = view as FrameLayout
                missingId = ResourceIds.navHost
                val navHost = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout?
                if (navHost != null) {
                    // The root FrameLayout fills two binding slots, as the root and as its own
                    // view field.
                    return@lazy ThreadBinding(rootLayout, progressBar, imageThemeBackground, rootLayout, navHost)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun handleBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    // A bubble sends back to the launcher instead of closing; otherwise actionBack
                    // runs only when doOnBackPress reports the press unhandled.
                    isThreadBubble -> moveToHome()
                    !doOnBackPress() -> actionBack()
                }
            }
        })
    }
    
    internal fun moveToHome() {
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)
        handleThreadFragment(intent)

        // Runs on each theme change while active; a null data or wallpaper hides the image rather
        // than keeping the previous one.
        themeAppModel.activeTheme.collectWhenActive(this) {
            val wallpaper = it.data?.wallpaper
            if (wallpaper != null) {
                binding.imageThemeBackground.beVisible()
                wallpaper.displayToImage(binding.imageThemeBackground)
            } else {
                binding.imageThemeBackground.beGone()
            }
        }
        updateStatusBarColor(getBackground50(resources))
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // force is true, so each new intent rebuilds the page even for the thread already shown.
        handleThreadFragment(intent, true)
    }
    
    // Refreshes the shown thread when it is the same one, otherwise opens a new thread page
    private fun handleThreadFragment(intent: Intent?, force: Boolean = false) {
        // A data URI ending in 42 gives threadId 42; no intent, data or path segment gives -1,
        // which also clears the bubble flag.
        val threadId = intent?.data?.lastPathSegment?.toLong() ?: -1L
        isThreadBubble = threadId > 0L
        // Existing extras are reused, so their other keys reach the fragment; thread_id is added
        // only for a positive id.
        val bundle = intent?.extras ?: Bundle()
        if (threadId > 0) {
            bundle.putLong("thread_id", threadId)
            bundle.putBoolean("thread_bubble", true)
        } else {
            bundle.putBoolean("thread_bubble", false)
        }

        val current = activePage()
        // While the permission page is active no thread page is swapped in, though isThreadBubble
        // is already updated.
        if (current is PermissionFragment) return
        current as ThreadFragment?
        val currentId = current?.threadId
        // Unforced, with the shown fragment on thread 42, an intent for 42 only calls refresh;
        // another id or no current page builds a new fragment with no back-stack entry.
        if (force || currentId == null || threadId != currentId) {
            val threadFragment = ThreadFragment()
            threadFragment.arguments = bundle
            replacePage(threadFragment, addToBackStack = false)
        } else {
            current?.refresh()
        }
    }

    override fun onUpdateStatusAndNavigation() {
        window?.setBackgroundDrawableResource(ColorRes.background)
        val color = getBackground70(this)
        updateStatusBarColor(color)
        updateNavigationBarColor(color)
        updateStatusBarAppearanceColor(!resources.isDarkTheme())
        // Both appearance calls receive the inverse of the dark-theme check.
        updateNavigationBarAppearanceColor(!resources.isDarkTheme())
    }

    fun updateView() {
        // Puts the permission page on top, which makes handleThreadFragment return early while it
        // stays active.
        addPage(PermissionFragment())
    }
}
