/*
 * A view-type-1 list entry with an int title and a theme list, compared and hashed by value over
 * both fields.
 */
package app.theme.section;


import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

public final class ItemRecommend extends ThemeListItem {
    public final int title;
    public final List<ThemeDetail> themes;

    public ItemRecommend(int title, List<ThemeDetail> themes) {
        super(1);
        // themes is not null-checked here; a null list still compares through Intrinsics.areEqual,
        // which treats two nulls as equal, but hashCode would throw NullPointerException.
        this.title = title;
        this.themes = themes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemRecommend)) {
            return false;
        }
        ItemRecommend itemRecommend = (ItemRecommend) obj;
        if (this.title != itemRecommend.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themes, itemRecommend.themes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title 3 with an empty list gives 1 + 93 = 94.
        return this.themes.hashCode() + (Integer.hashCode(this.title) * 31);
    }

    @Override
    public final String toString() {
        return "ItemRecommend(title=" + this.title + ", themes=" + this.themes + ")";
    }
}
