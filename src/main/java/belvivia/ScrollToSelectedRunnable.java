/*
 * Scrolls the fragment's list to the selected bubble after a UiState arrives. When run, it finds
 * the index of the first BubbleSelectModel whose isSelect is true in the state's data. It then
 * smooth-scrolls the recycler view there, but only while the view model's selected flag is false.
 * After scrolling it sets that flag, so later runs do nothing. Null data, no selected item or a
 * flag already set leave the list as it is.
 */
package belvivia;


import kotlin.jvm.internal.Intrinsics;
import com.android.messenger.color.app.fragments.bubble_chat.BelviViaFragment;
import com.android.messenger.color.core.common.UiState;

import java.util.Iterator;
import java.util.List;

import app.ui.binding.ThemeListBinding;

public final class ScrollToSelectedRunnable
implements Runnable {
    public final BelviViaFragment fragment;
    public final UiState state;

    public ScrollToSelectedRunnable(UiState uiState, BelviViaFragment belviViaFragment) {
        this.state = uiState;
        this.fragment = belviViaFragment;
    }

    @Override
    public void run() {
        // The data is taken as a list of BubbleSelectModel; an element of another type makes the
        // cast at the selection check throw ClassCastException.
        List data = (List) this.state.getData();
        Number selectedIndex;
        if (data != null) {
            // Index of the first selected item, or -1 if none is selected.
            Iterator iterator = data.iterator();
            int index = 0;
            while (true) {
                if (iterator.hasNext()) {
                    // The index counts the unselected items passed so far; for the data
                    // [unselected, unselected, selected] the loop stops with index 2.
                    if (!((BubbleSelectModel) iterator.next()).isSelect) {
                        ++index;
                        continue;
                    }
                } else {
                    index = -1;
                }
                selectedIndex = index;
                break;
            }
        } else {
            selectedIndex = null;
        }
        if (selectedIndex != null) {
            int position = selectedIndex.intValue();
            if (position >= 0) {
                BelviViaFragment fragment = this.fragment;
                // Scrolls only once to the selected item.
                if (!fragment.getViewModel().selected) {
                    ThemeListBinding binding = fragment.binding;
                    // A binding that was never set throws UninitializedPropertyAccessException
                    // here instead of scrolling.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.recyclerView.smoothScrollToPosition(position);
                    fragment.getViewModel().selected = true;
                }
            }
        }
    }
}
