package app.conversation.adapter;

import androidx.annotation.NonNull;

import com.android.messenger.color.core.models.SimpleContact;
import pairs.ItemPair;
import textmatch.TextMatcher;

import java.util.Comparator;
import java.util.Objects;

/**
 * Raw Comparator whose element type depends on sortMode. Mode 0 takes SimpleContact, every other
 * mode takes ItemPair, and a mismatched element throws ClassCastException.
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
            boolean rightMatches = Objects.equals(((ItemPair)right).second, query);
            return com.google.android.material.floatingactionbutton.a_2.k(rightMatches, Objects.equals(((ItemPair)left).second, query));
        }
        case 0: {
            String name = ((SimpleContact)left).getName();
            // A contact with a null name never matches the query.
            boolean a = name != null ? TextMatcher.matches(name, query, true) : false;

            name = ((SimpleContact)right).getName();
            boolean b = name != null ? TextMatcher.matches(name, query, true) : false;

            return com.google.android.material.floatingactionbutton.a_2.k(!a, !b);
        }}
    }
}
