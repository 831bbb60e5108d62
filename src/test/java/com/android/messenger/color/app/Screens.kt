package com.android.messenger.color.app

import android.content.DialogInterface
import android.os.Looper
import android.view.ActionMode
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.app.extensions.getConversations
import com.android.messenger.color.app.extensions.insertOrUpdateConversation
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the screen tests share: the process-wide message database, background work, the rows a
 * list shows, the latest dialog and a list's selection mode.
 */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()

    /** Room refuses the main thread, as the app's callers do too. */
    fun <T> background(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /** Caches the phone's conversations, as the conversation list does on loading. */
    fun cacheConversations() = background { app.getConversations().forEach { app.insertOrUpdateConversation(it) } }

    /** Lets background reads and writes finish, keeping the main thread running. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    fun type(id: Int, text: String) = dialog.findViewById<EditText>(id)!!.setText(text)

    fun press(button: Int = DialogInterface.BUTTON_POSITIVE) {
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The selection mode a long press started, as the adapter holds it. */
    fun actionMode(adapter: Any): ActionMode {
        var type: Class<*>? = adapter.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.type == ActionMode::class.java }?.let {
                it.isAccessible = true
                return it.get(adapter) as ActionMode
            }
            type = type.superclass
        }
        error("no action mode")
    }

    /** Long-presses the row and picks the item of the selection menu it opens. */
    fun select(row: View, adapter: Any, item: Int) {
        row.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        actionMode(adapter).menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
