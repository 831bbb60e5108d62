/*
 * Drives one launch path and reports where it ends. start() finds the launcher activity through
 * the package manager, seeds the fake phone stores, and then keeps starting each in-package
 * activity the previous one launched, up to five. The last activity reached is then inspected:
 * printFragments walks its visible fragments depth first, texts collects shown TextView texts, and
 * the decor view is drawn into a PNG.
 */
package com.android.messenger.color.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.providers.DeviceStores
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program under Robolectric the way the launcher does: the application from the manifest,
 * then the activity that answers MAIN/LAUNCHER. It follows the activities that each one starts, then
 * prints the screen reached (activity, fragments, visible texts) and saves a screenshot to target/.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // the phone's SMS/MMS and contacts stores, with a few conversations and contacts
        DeviceStores.install()
        DeviceStores.seed(app)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws when no activity in this package answers MAIN/LAUNCHER, so the test fails
        // here in that case.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        var intent: Intent? = Intent(launch).setClassName(app, info.name)
        var activity: Activity? = null
        val seen = mutableListOf<String>()
        // The cap of five ends a chain of activities that keep starting one another; the loop also
        // ends once the last one started nothing in this package.
        while (intent != null && seen.size < 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = runCatching { Class.forName(intent.component!!.className) as Class<out Activity> }.getOrNull()
            if (cls == null) {
                println("activity ${intent.component!!.className} is not in the build yet")
                return
            }
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Twenty steps of 500 ms give ten seconds of simulated time for delays and posted work
            // before the next start is looked for.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
            seen += cls.name
            // Starts made through the application context are recorded on the application's shadow
            // and the others on the activity's, so both are checked, the application first.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            // Intents with no component or aimed at another package end the chain.
            intent = next?.takeIf { it.component != null && it.component!!.packageName == app.packageName }
        }
        println("activities: ${seen.joinToString(" -> ")}")
        val screen = activity!!
        println("activity on screen: ${screen.javaClass.name}")
        if (screen is FragmentActivity) printFragments(screen.supportFragmentManager.fragments, "  ")
        println("visible texts:")
        texts(screen.window.decorView).forEach { println("  $it") }
        val root = screen.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero width or height when the decor
        // view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printFragments(fragments: List<Fragment>, indent: String) {
        for (f in fragments) {
            // A hidden fragment is skipped together with all its children, since the recursion is
            // not entered for it.
            if (!f.isVisible) continue
            println("${indent}fragment: ${f.javaClass.name}")
            printFragments(f.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun texts(view: View): List<String> {
        // isShown is false if the view or any ancestor is not visible, so a hidden branch is
        // pruned whole.
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        // Texts come out in pre-order: a view's own text first, then its children's in child
        // order.
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }
}
