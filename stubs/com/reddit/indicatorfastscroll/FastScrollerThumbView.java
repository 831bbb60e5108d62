/*
 * Shows a grey 48dp circle that holds the selected indicator's text, placed level with that
 * indicator while a touch on the scroller lasts. Unlike the library, it reads none of its XML
 * style attributes, so its colours come only from the setters.
 */
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Stand-in for the indicator fast scroll library (not served): a round thumb beside the fast
 * scroller that shows the indicator being selected, level with it, while the finger is on the
 * scroller.
 */
public class FastScrollerThumbView extends FrameLayout {

    private final TextView thumb;
    private final GradientDrawable thumbShape = new GradientDrawable();
    private ColorStateList thumbColor = ColorStateList.valueOf(Color.GRAY);

    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        thumbShape.setShape(GradientDrawable.OVAL);
        thumbShape.setColor(thumbColor);
        thumb = new TextView(context);
        thumb.setGravity(Gravity.CENTER);
        thumb.setTextColor(Color.WHITE);
        thumb.setBackground(thumbShape);
        thumb.setVisibility(GONE);
        addView(thumb, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public ColorStateList getThumbColor() {
        return thumbColor;
    }

    public void setThumbColor(@NonNull ColorStateList color) {
        thumbColor = color;
        thumbShape.setColor(color);
    }

    public int getTextColor() {
        return thumb.getCurrentTextColor();
    }

    public void setTextColor(int color) {
        thumb.setTextColor(color);
    }

    /** Follows the scroller: shows each indicator selected on it, hides when the touch ends. */
    public void setupWithFastScroller(@NonNull FastScrollerView fastScrollerView) {
        fastScrollerView.thumbCallbacks.add((indicator, indicatorCenterY, itemPosition) -> {
            thumb.setText(indicator instanceof FastScrollItemIndicator.Text ? ((FastScrollItemIndicator.Text) indicator).getText() : "");
            thumb.setVisibility(VISIBLE);
            int offsetY = fastScrollerView.getTop() - getTop();
            thumb.setTranslationY(offsetY + indicatorCenterY - thumb.getHeight() / 2f);
        });
        fastScrollerView.onTouchEnded = () -> thumb.setVisibility(GONE);
    }
}
