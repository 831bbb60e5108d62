package app.theme.section;

import java.util.List;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import nb.f_2;

/**
 * View type 5. Equal when both title and themes match.
 */
public final class ItemNewAdded extends ThemeListItem {
    public final int title;
    public final List<ThemeDetail> themes;

    public ItemNewAdded(int title, List<ThemeDetail> themes) {
        super(5);
        f_2.h(themes, "themes");
        this.title = title;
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
        if (!f_2.a(this.themes, itemNewAdded.themes)) {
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
        return "ItemNewAdded(title=" + this.title + ", themes=" + this.themes + ")";
    }
}
