/*
 * Base for list rows, tagging each with an integer kind fixed at construction.
 */
package theme;

public abstract class ListItemModel {
    public final int kind;

    public ListItemModel(int i) {
        this.kind = i;
    }
}
