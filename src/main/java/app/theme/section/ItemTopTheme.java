/*
 * A list entry of view type 6 that carries an int title and its ThemeDetail list, giving it value
 * semantics so that equal contents count as one item.
 */
package app.theme.section;


import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

public final class ItemTopTheme extends ThemeListItem {
    public final int title;
    public final List<ThemeDetail> themes;

    public ItemTopTheme(int title, List<ThemeDetail> themes) {
        super(6);
        // Fails fast on a null list, so the later themes.hashCode() call always has a non-null
        // receiver.
        Intrinsics.checkNotNullParameter(themes, "themes");
        this.title = title;
        this.themes = themes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemTopTheme)) {
            return false;
        }
        ItemTopTheme itemTopTheme = (ItemTopTheme) obj;
        if (this.title != itemTopTheme.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themes, itemTopTheme.themes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The 31 multiplier keeps the title and list contributions apart: title 1 with an empty
        // list gives 32, while title 0 gives 1.
        return this.themes.hashCode() + (Integer.hashCode(this.title) * 31);
    }

    @Override
    public final String toString() {
        return "ItemTopTheme(title=" + this.title + ", themes=" + this.themes + ")";
    }
}
