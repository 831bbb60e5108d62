package app.theme.section;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import nb.f_2;

/**
 * View type 8. Equality and hash depend only on theme.
 */
public final class ItemMoreTheme extends ThemeListItem {
    public final ThemeDetail theme;

    public ItemMoreTheme(ThemeDetail theme) {
        super(8);
        f_2.h(theme, "theme");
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
        if (!f_2.a(this.theme, itemMoreTheme.theme)) {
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
