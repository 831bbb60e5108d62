package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the indicator fast scroll library (not served): a column of the list's indicators
 * (one per distinct indicator, in list order, rebuilt when the adapter's data changes). Touching or
 * dragging over the column selects the indicator under the finger and tells the callbacks the
 * first item position that has it; the callbacks do the scrolling.
 */
public class FastScrollerView extends LinearLayout {

    /** Hears an indicator being selected: its centre in this view and the first item that has it. */
    public interface ItemIndicatorSelectedCallback {
        void onItemIndicatorSelected(@NonNull FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition);
    }

    private final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks = new ArrayList<>();
    private final List<FastScrollItemIndicator> indicators = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator;
    private int lastSelected = -1;
    /** Set by the thumb: run when a touch on the column ends. */
    Runnable onTouchEnded;
    /** Set by the thumb: told before the app's callbacks. */
    final List<ItemIndicatorSelectedCallback> thumbCallbacks = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateItemIndicators();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateItemIndicators();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateItemIndicators();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateItemIndicators();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateItemIndicators();
        }
    };

    public FastScrollerView(Context context) {
        this(context, null);
    }

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public List<ItemIndicatorSelectedCallback> getItemIndicatorSelectedCallbacks() {
        return itemIndicatorSelectedCallbacks;
    }

    /**
     * Shows the indicators of the list's items: getItemIndicator maps an item position to its
     * indicator, or to null for an item that has none. Calling it again moves to the new list.
     */
    public void setupWithRecyclerView(@NonNull RecyclerView recyclerView,
                                      @NonNull Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        setAdapter(recyclerView.getAdapter());
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (this.recyclerView == recyclerView && recyclerView.getAdapter() != adapter) {
                setAdapter(recyclerView.getAdapter());
            }
        });
    }

    private void setAdapter(RecyclerView.Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateItemIndicators();
    }

    private void updateItemIndicators() {
        indicators.clear();
        positions.clear();
        lastSelected = -1;
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            FastScrollItemIndicator indicator = getItemIndicator.invoke(position);
            if (indicator != null && !indicators.contains(indicator)) {
                indicators.add(indicator);
                positions.add(position);
            }
        }
        removeAllViews();
        for (FastScrollItemIndicator indicator : indicators) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(indicator instanceof FastScrollItemIndicator.Text ? ((FastScrollItemIndicator.Text) indicator).getText() : "");
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastSelected = -1;
            if (onTouchEnded != null) onTouchEnded.run();
            return true;
        }
        for (int index = 0; index < getChildCount(); index++) {
            android.view.View child = getChildAt(index);
            if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                if (index != lastSelected) {
                    lastSelected = index;
                    int centerY = (child.getTop() + child.getBottom()) / 2;
                    List<ItemIndicatorSelectedCallback> all = new ArrayList<>(thumbCallbacks);
                    all.addAll(itemIndicatorSelectedCallbacks);
                    for (ItemIndicatorSelectedCallback callback : all) {
                        callback.onItemIndicatorSelected(indicators.get(index), centerY, positions.get(index));
                    }
                }
                break;
            }
        }
        return true;
    }
}
