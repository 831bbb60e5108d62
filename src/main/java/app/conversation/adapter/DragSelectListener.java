/*
 * Turns a drag across the conversation list into selection changes on the ads-aware conversation
 * adapter. The drag view reports the index where the drag began, the current index, and the lowest
 * and highest indices reached; selectRange selects the span between start and current index and
 * clears every other touched index, so shrinking a drag undoes earlier selections. A drag that
 * covered more than one index also clears the adapter's long-press anchor that
 * ItemLongClickListener uses.
 */
package app.conversation.adapter;

import com.android.messenger.color.app.adapters.ConversationsAdsAdapter;
import com.android.messenger.color.core.ui.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class DragSelectListener implements MyRecyclerView.MyDragListener {
    public final ConversationsAdsAdapter adapter;

    public DragSelectListener(ConversationsAdsAdapter conversationsAdsAdapter) {
        this.adapter = conversationsAdsAdapter;
    }

    @Override // com.android.messenger.color.core.ui.views.MyRecyclerView.MyDragListener
    public final void selectItem(int position) {
        this.adapter.toggleItemSelection(true, position, true);
    }

    @Override // com.android.messenger.color.core.ui.views.MyRecyclerView.MyDragListener
    public final void selectRange(int initialSelection, int lastDraggedIndex, int minReached, int maxReached) {
        ConversationsAdsAdapter conversationsAdsAdapter = this.adapter;
        // The current and lowest indices are clamped at 0; the highest is used as given.
        int position = Math.max(0, lastDraggedIndex - 0);
        int minPosition = Math.max(0, minReached + 0);
        int maxPosition = maxReached + 0;
        // Drag is back on its start: every touched index except the start is cleared. Example:
        // start 4, reached 2..7 clears 2, 3, 5, 6, 7.
        if (initialSelection == position) {
            kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(minPosition, maxPosition);
            ArrayList toDeselect = new ArrayList();
            for (Object obj : (Iterable) range) {
                if (((Number) obj).intValue() != initialSelection) {
                    toDeselect.add(obj);
                }
            }
            Iterator iterator = toDeselect.iterator();
            while (iterator.hasNext()) {
                conversationsAdsAdapter.toggleItemSelection(false, ((Number) iterator.next()).intValue(), true);
            }
        } else if (position < initialSelection) {
            if (position <= initialSelection) {
                int index = position;
                while (true) {
                    conversationsAdsAdapter.toggleItemSelection(true, index, true);
                    if (index == initialSelection) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            if (minPosition > -1 && minPosition < position) {
                // until excludes position, so the just-selected current index stays selected.
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(minPosition, position);
                ArrayList toDeselect = new ArrayList();
                for (Object obj : (Iterable) range) {
                    if (((Number) obj).intValue() != initialSelection) {
                        toDeselect.add(obj);
                    }
                }
                Iterator iterator = toDeselect.iterator();
                while (iterator.hasNext()) {
                    conversationsAdsAdapter.toggleItemSelection(false, ((Number) iterator.next()).intValue(), true);
                }
            }
            if (maxPosition > -1) {
                int index = initialSelection + 1;
                if (index <= maxPosition) {
                    while (true) {
                        conversationsAdsAdapter.toggleItemSelection(false, index, true);
                        if (index == maxPosition) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
            }
        } else {
            // Dragging downward mirrors the upward case. Example: start 5, current 8, reached
            // 3..10 selects 5..8, then clears 9, 10 and 3, 4.
            if (initialSelection <= position) {
                int index = initialSelection;
                while (true) {
                    conversationsAdsAdapter.toggleItemSelection(true, index, true);
                    if (index == position) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            if (maxPosition > -1 && maxPosition > position) {
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(position + 1, maxPosition);
                ArrayList toDeselect = new ArrayList();
                for (Object obj : (Iterable) range) {
                    if (((Number) obj).intValue() != initialSelection) {
                        toDeselect.add(obj);
                    }
                }
                Iterator iterator = toDeselect.iterator();
                while (iterator.hasNext()) {
                    conversationsAdsAdapter.toggleItemSelection(false, ((Number) iterator.next()).intValue(), true);
                }
            }
            if (minPosition > -1) {
                for (int index = minPosition; index < initialSelection; index++) {
                    conversationsAdsAdapter.toggleItemSelection(false, index, true);
                }
            }
        }
        // Only a drag spanning more than one index resets the anchor to -1, so the next long press
        // starts fresh instead of range-selecting from an old anchor.
        if (minReached != maxReached) {
            conversationsAdsAdapter.lastLongPressedItem = -1;
        }
    }
}
