package app.theme.section;

import java.util.List;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import nb.f_2;

/**
 * View type 7. Equal when both title and themes match.
 */
public final class ItemMoreTileTheme extends ThemeListItem {
    public final int title;
    public final List<ThemeDetail> themes;

    public ItemMoreTileTheme(int title, List<ThemeDetail> themes) {
        super(7);
        f_2.h(themes, "themes");
        this.title = title;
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
        if (!f_2.a(this.themes, itemMoreTileTheme.themes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.themes.hashCode() + (Integer.hashCode(this.title) * 31);
    }

    @Override
    public final String toString() {
        return "ItemMoreTileTheme(title=" + this.title + ", themes=" + this.themes + ")";
    }
}
