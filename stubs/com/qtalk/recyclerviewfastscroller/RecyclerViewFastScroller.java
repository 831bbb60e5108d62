/*
 * Wraps one RecyclerView with a grey 6dp by 48dp handle that a scroll listener moves in step with
 * the list, and maps a drag down the view linearly to an adapter position. Unlike the library, it
 * reads none of its own XML attributes and shows no popup text beside the handle.
 */
package com.qtalk.recyclerviewfastscroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the fast scroller library (served only from JitPack): a container for one
 * RecyclerView with a handle on its right edge that follows the list's scroll position and, when
 * dragged, scrolls the list to the same position.
 */
public class RecyclerViewFastScroller extends FrameLayout {

    private final View handle;
    private final GradientDrawable handleShape = new GradientDrawable();
    private RecyclerView recyclerView;

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        handleShape.setCornerRadius(3 * density);
        handleShape.setColor(Color.GRAY);
        handle = new View(context);
        handle.setBackground(handleShape);
        handle.setVisibility(GONE);
        addView(handle, new LayoutParams((int) (6 * density), (int) (48 * density), Gravity.END | Gravity.TOP));
    }

    /** The handle's colour. */
    public void setHandleColor(int color) {
        handleShape.setColor(color);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    placeHandle();
                }
            });
            handle.bringToFront();
        }
    }

    private void placeHandle() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if (range <= 0) {
            handle.setVisibility(GONE);
            return;
        }
        handle.setVisibility(VISIBLE);
        float fraction = recyclerView.computeVerticalScrollOffset() / (float) range;
        handle.setTranslationY(fraction * (getHeight() - handle.getHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handle.getVisibility() == VISIBLE && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && event.getX() >= handle.getLeft() && event.getY() >= handle.getTranslationY()
                && event.getY() <= handle.getTranslationY() + handle.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float fraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            int last = recyclerView.getAdapter().getItemCount() - 1;
            recyclerView.scrollToPosition(Math.round(fraction * last));
            placeHandle();
            return true;
        }
        return action == MotionEvent.ACTION_UP;
    }
}
