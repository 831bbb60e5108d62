/*
 * Base for the theme list entries, each of which fixes an int viewType at construction.
 */
package app.theme.section;

public abstract class ThemeListItem {
    public final int viewType;

    public ThemeListItem(int viewType) {
        this.viewType = viewType;
    }
}
