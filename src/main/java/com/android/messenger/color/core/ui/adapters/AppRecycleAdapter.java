/*
 * Base RecyclerView adapter that keeps its items in one ArrayList, plus an optional two-argument
 * click handler. Subclasses bind rows and call bindItemClickListener to send clicks to the handler
 * with the row's position and item. The mutators change only the list and send no adapter
 * notification, so callers must call the notify methods after changing items.
 */
package com.android.messenger.color.core.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppRecycleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final ArrayList<T> mItems = new ArrayList();
    private Function2 onItemClick;

    public final boolean add(T item) {
        return this.mItems.add(item);
    }

    public final boolean addAll(Collection<? extends T> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.mItems.addAll(elements);
    }

    public final void bindItemClickListener(View view, int position, T t) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The lambda reads onItemClick at click time, so a handler set after binding still
        // applies, and with no handler the click is ignored. position and t are captured at bind
        // time, so rows must be rebound after the list shifts.
        view.setOnClickListener(clickedView -> {
            Function2 suspendFunction2 = this.onItemClick;
            if (suspendFunction2 != null) {
                suspendFunction2.invoke(position, t);
            }
        });
    }

    public final void clear() {
        this.mItems.clear();
    }

    public final List<T> filter(Function1 predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterable items = this.mItems;
        ArrayList<T> destination = new ArrayList<>();
        for (Object element : items) {
            // The predicate must return a Boolean; a null result throws when it is unboxed.
            if (((Boolean) predicate.invoke(element)).booleanValue()) {
                destination.add((T) element);
            }
        }
        return destination;
    }

    public final T getItem(int position) {
        // A position at or past the size returns null; for example, size 3 and position 3 gives
        // null. A negative position still throws from ArrayList.
        if (position >= this.mItems.size()) {
            return null;
        }
        return getItems().get(position);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Both this and getMItems return the live backing list, not a copy.
     */
    public final ArrayList<T> getItems() {
        return this.mItems;
    }

    public final ArrayList<T> getMItems() {
        return this.mItems;
    }

    public final Function2 getOnItemClick() {
        return this.onItemClick;
    }

    /**
     * Unlike setOnItemClick, this rejects null; call setOnItemClick(null) to clear the handler.
     */
    public final void setItemClick(Function2 click) {
        Intrinsics.checkNotNullParameter(click, "click");
        this.onItemClick = click;
    }

    public final void setItems(Collection<? extends T> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.mItems.clear();
        this.mItems.addAll(elements);
    }

    public final void setOnItemClick(Function2 suspendFunction2) {
        this.onItemClick = suspendFunction2;
    }
}
