/*
 * A list entry of view type 5 holding an int title and its themes; two instances are equal when
 * both fields match.
 */
package app.theme.section;


import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

public final class ItemNewAdded extends ThemeListItem {
    public final int title;
    public final List<ThemeDetail> themes;

    public ItemNewAdded(int title, List<ThemeDetail> themes) {
        super(5);
        // A null list is rejected up front, which lets hashCode call themes.hashCode() directly.
        Intrinsics.checkNotNullParameter(themes, "themes");
        this.title = title;
        // Stores the caller's list itself, so later changes to that list alter this item's
        // equality and hashing.
        this.themes = themes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemNewAdded)) {
            return false;
        }
        ItemNewAdded itemNewAdded = (ItemNewAdded) obj;
        if (this.title != itemNewAdded.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themes, itemNewAdded.themes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title 1 and an empty list give 1 + 31 = 32.
        return this.themes.hashCode() + (Integer.hashCode(this.title) * 31);
    }

    @Override
    public final String toString() {
        return "ItemNewAdded(title=" + this.title + ", themes=" + this.themes + ")";
    }
}
