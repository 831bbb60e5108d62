/*
 * A list entry of view type 7 carrying an int title and a list of ThemeDetail, compared by value,
 * so two entries with the same title and equal lists count as the same item.
 */
package app.theme.section;


import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

public final class ItemMoreTileTheme extends ThemeListItem {
    public final int title;
    public final List<ThemeDetail> themes;

    public ItemMoreTileTheme(int title, List<ThemeDetail> themes) {
        super(7);
        Intrinsics.checkNotNullParameter(themes, "themes");
        this.title = title;
        // The list is stored as given, not copied, so changing it later changes what equals and
        // hashCode return.
        this.themes = themes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemMoreTileTheme)) {
            return false;
        }
        ItemMoreTileTheme itemMoreTileTheme = (ItemMoreTileTheme) obj;
        if (this.title != itemMoreTileTheme.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themes, itemMoreTileTheme.themes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title 2 adds 62 to the list's hash.
        return this.themes.hashCode() + (Integer.hashCode(this.title) * 31);
    }

    @Override
    public final String toString() {
        return "ItemMoreTileTheme(title=" + this.title + ", themes=" + this.themes + ")";
    }
}
