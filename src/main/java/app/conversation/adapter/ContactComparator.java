package app.conversation.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;

import com.android.messenger.color.core.models.SimpleContact;
import kotlin.text.StringsKt;

import java.util.Comparator;
import java.util.Objects;

/**
 * Raw Comparator whose element type depends on sortMode. Mode 0 takes SimpleContact, every other
 * mode takes ShortcutInfoCompat, and a mismatched element throws ClassCastException.
 */
public final class ContactComparator implements Comparator {
    public final int sortMode;
    @NonNull public final String query;

    public ContactComparator(String query, int sortMode) {
        this.sortMode = sortMode;
        this.query = query;
    }

    // Entries matching the query sort before the others.
    @Override
    public int compare(final Object left, final Object right) {
        switch (sortMode) {
        default: {
            boolean rightMatches = Objects.equals(((ShortcutInfoCompat)right).getId(), query);
            return Boolean.compare(rightMatches, Objects.equals(((ShortcutInfoCompat)left).getId(), query));
        }
        case 0: {
            String name = ((SimpleContact)left).getName();
            // A contact with a null name never matches the query.
            boolean a = name != null ? StringsKt.contains(name, query, true) : false;

            name = ((SimpleContact)right).getName();
            boolean b = name != null ? StringsKt.contains(name, query, true) : false;

            return Boolean.compare(!a, !b);
        }}
    }
}
