/*
 * Callback with two events: a list item's value changing, and a selection changing.
 */
package app.util;

import java.util.ArrayList;

import work.ListItem;

public interface ValueListener {

    public void onValueChanged(ListItem item, Object value);

    public void onSelectionChanged(ListSelection item, int position, ArrayList selectedValues, ListSelection selectedItem);
}
