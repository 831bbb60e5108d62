/*
 * Models one theme as a list entry with view type 8, the same value that ThemeSpanSizeLookup and
 * ThemeSpacingDecoration test for; equality and hashing depend only on the wrapped ThemeDetail.
 */
package app.theme.section;


import kotlin.jvm.internal.Intrinsics;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

public final class ItemMoreTheme extends ThemeListItem {
    public final ThemeDetail theme;

    public ItemMoreTheme(ThemeDetail theme) {
        super(8);
        // A null theme fails here, so hashCode can call theme.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemMoreTheme)) {
            return false;
        }
        ItemMoreTheme itemMoreTheme = (ItemMoreTheme) obj;
        if (!Intrinsics.areEqual(this.theme, itemMoreTheme.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.theme.hashCode();
    }

    @Override
    public final String toString() {
        return "ItemMoreTheme(theme=" + this.theme + ")";
    }
}
