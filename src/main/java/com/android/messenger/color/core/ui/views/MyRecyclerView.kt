/*
 * Recycler view that can switch into drag-to-select mode and that reports reaching the top or
 * bottom while scrolling. setupDragListener must be called before setDragSelectActive.
 * setDragSelectActive selects the start row, and from then on every touch event is taken until the
 * finger lifts. Each new row under the finger sends the start row, the current row, and the lowest
 * and highest rows reached to the listener.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler view with drag selection (after setDragSelectActive, moving the finger over rows
 * reports them to the MyDragListener) and an EndlessScrollListener told when the list reaches its
 * top or its bottom.
 */
class MyRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface MyDragListener {
        fun selectItem(position: Int)

        fun selectRange(initialSelection: Int, lastDraggedIndex: Int, minReached: Int, maxReached: Int)
    }

    interface EndlessScrollListener {
        fun updateTop()

        fun updateBottom()
    }

    var endlessScrollListener: EndlessScrollListener? = null

    private var dragListener: MyDragListener? = null
    private var dragSelectActive = false
    /**
     * -1 marks an unset value, and lastDraggedIndex stays -1 until the first move.
     */
    private var initialSelection = -1
    private var lastDraggedIndex = -1
    private var minReached = -1
    private var maxReached = -1

    fun setupDragListener(listener: MyDragListener?) {
        dragListener = listener
    }

    fun setDragSelectActive(initialSelection: Int) {
        // The call is ignored while a drag runs or with no listener, so a second call cannot reset
        // the range.
        if (dragSelectActive || dragListener == null) return
        dragSelectActive = true
        this.initialSelection = initialSelection
        lastDraggedIndex = -1
        minReached = initialSelection
        maxReached = initialSelection
        dragListener?.selectItem(initialSelection)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While dragging, every event, including the final up, is consumed here and never reaches
        // the rows or the scrolling.
        if (!dragSelectActive) return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragSelectActive = false
            MotionEvent.ACTION_MOVE -> {
                val child = findChildViewUnder(ev.x, ev.y)
                val position = if (child == null) NO_POSITION else getChildAdapterPosition(child)
                if (position != NO_POSITION && position != lastDraggedIndex) {
                    lastDraggedIndex = position
                    minReached = minOf(minReached, position)
                    maxReached = maxOf(maxReached, position)
                    dragListener?.selectRange(initialSelection, lastDraggedIndex, minReached, maxReached)
                    // Back on the start row, the range shrinks to that row. For example, start 5,
                    // then 9, then 5, then 3 reports min 3 and max 5, not max 9.
                    if (initialSelection == lastDraggedIndex) {
                        minReached = initialSelection
                        maxReached = initialSelection
                    }
                }
            }
        }
        return true
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val listener = endlessScrollListener ?: return
        // The sign of dy gives the direction, so only a scroll toward an edge that can go no
        // further calls the listener.
        if (dy < 0 && !canScrollVertically(-1)) listener.updateTop()
        if (dy > 0 && !canScrollVertically(1)) listener.updateBottom()
    }
}
