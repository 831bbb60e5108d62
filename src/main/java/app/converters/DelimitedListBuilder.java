/*
 * Collects rows of values and renders them as one delimited string; it also offers a synchronized
 * first-match lookup over the same rows list.
 */
package app.converters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public final class DelimitedListBuilder {
    public final ArrayList rows;

    public DelimitedListBuilder(int i) {
        this.rows = new ArrayList();
    }

    public final void addString(String str) {
        // A null string becomes an empty row, not a row holding null, so it adds only a separator
        // to the output.
        addRow(str == null ? Arrays.asList(new Object[0]) : Arrays.asList(str));
    }

    public final void addRow(List list) {
        List asList;
        // A null list is stored as an empty row so build never iterates null.
        if (list == null) {
            asList = Arrays.asList(new Object[0]);
        } else {
            asList = list;
        }
        this.rows.add(asList);
    }

    public final String build(boolean keepTrailingSeparators) {
        String str = System.lineSeparator();
        StringBuilder sb = new StringBuilder();
        Iterator rowIterator = this.rows.iterator();
        boolean firstRow = true;
        while (rowIterator.hasNext()) {
            List list = (List) rowIterator.next();
            if (!firstRow) {
                // Rows are joined with ';' and items with ','. For example, rows (x, y) and (z)
                // give x,y;z, with each item as escaped by VObjectPropertyValues.
                sb.append(';');
            }
            Iterator itemIterator = list.iterator();
            boolean firstItem = true;
            while (itemIterator.hasNext()) {
                Object next = itemIterator.next();
                if (!firstItem) {
                    sb.append(',');
                }
                // A null item inside a row is written as the text null, unescaped.
                if (next == null) {
                    sb.append("null");
                } else {
                    sb.append(com.github.mangstadt.vinnie.io.VObjectPropertyValues.escape(next.toString()));
                }
                firstItem = false;
            }
            firstRow = false;
        }
        if (!keepTrailingSeparators) {
            // drop trailing row separators
            int length = sb.length() - 1;
            int i = -1;
            while (true) {
                if (length < 0) {
                    break;
                }
                if (sb.charAt(length) != ';') {
                    i = length;
                    break;
                }
                length--;
            }
            sb.setLength(i + 1);
        }
        String result = sb.toString();
        return result;
    }

    /**
     * Scans in insertion order and returns the first entry whose type is the class or a supertype
     * of it, so an earlier broad type shadows a later narrower one; null when none match.
     */
    public final synchronized ResourceEncoder findLoader(Class cls) {
        int size = this.rows.size();
        for (int i = 0; i < size; i++) {
            TypeLoaderEntry typeLoaderEntry = (TypeLoaderEntry) this.rows.get(i);
            if (typeLoaderEntry.type.isAssignableFrom(cls)) {
                return typeLoaderEntry.loader;
            }
        }
        return null;
    }
}
