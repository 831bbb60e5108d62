/*
 * Keeps the contact search page's root and five child views as final fields. Nothing here looks
 * them up, so the caller finds each view and passes it in non-null.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.android.messenger.color.core.ui.views.MyEditText;
import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.core.ui.views.MyTextView;

/**
 * Binding for the contact search page: the search field with its icons, the result list and the
 * no-result text.
 */
public final class SearchContactBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MyRecyclerView contactsList;

    @NonNull
    public final ImageView topToolbarClearIcon;

    @NonNull
    public final MyEditText topToolbarSearch;

    @NonNull
    public final ImageView topToolbarSearchIcon;

    @NonNull
    public final MyTextView tvNoItems;

    /**
     * topToolbarClearIcon and topToolbarSearchIcon are both ImageViews. Passing them in swapped
     * compiles, and the clear field then holds the search icon.
     */
    public SearchContactBinding(@NonNull RelativeLayout rootView, @NonNull MyRecyclerView contactsList, @NonNull ImageView topToolbarClearIcon, @NonNull MyEditText topToolbarSearch, @NonNull ImageView topToolbarSearchIcon, @NonNull MyTextView tvNoItems) {
        this.rootView = rootView;
        this.contactsList = contactsList;
        this.topToolbarClearIcon = topToolbarClearIcon;
        this.topToolbarSearch = topToolbarSearch;
        this.topToolbarSearchIcon = topToolbarSearchIcon;
        this.tvNoItems = tvNoItems;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
