/*
 * Holds the message search page's views under a RelativeLayout root: the search field with its
 * search and clear icons, the results list and two placeholder texts. It is built only through the
 * public constructor, which keeps each reference as passed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.android.messenger.color.core.ui.views.MyEditText;
import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.core.ui.views.MyTextView;

/**
 * Binding for the message search page: the search field with its icons, the result list and the
 * two placeholders.
 */
public final class SearchMessageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Two separate placeholder views; the binding itself neither shows nor hides either one.
     */
    @NonNull
    public final MyTextView searchPlaceholder;

    @NonNull
    public final MyTextView searchPlaceholder2;

    @NonNull
    public final MyRecyclerView searchResultsList;

    @NonNull
    public final ImageView topToolbarClearIcon;

    @NonNull
    public final MyEditText topToolbarSearch;

    @NonNull
    public final ImageView topToolbarSearchIcon;

    /**
     * Seven arguments in field order. The two ImageView parameters and the two placeholder
     * MyTextView parameters share types, so swapping either pair compiles without error.
     */
    public SearchMessageBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView searchPlaceholder, @NonNull MyTextView searchPlaceholder2, @NonNull MyRecyclerView searchResultsList, @NonNull ImageView topToolbarClearIcon, @NonNull MyEditText topToolbarSearch, @NonNull ImageView topToolbarSearchIcon) {
        this.rootView = rootView;
        this.searchPlaceholder = searchPlaceholder;
        this.searchPlaceholder2 = searchPlaceholder2;
        this.searchResultsList = searchResultsList;
        this.topToolbarClearIcon = topToolbarClearIcon;
        this.topToolbarSearch = topToolbarSearch;
        this.topToolbarSearchIcon = topToolbarSearchIcon;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
