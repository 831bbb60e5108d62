/*
 * Holds the vCard viewer's contact list and toolbar along with its CoordinatorLayout root. The
 * constructor stores each of them unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the vCard viewer page: the contacts list under a toolbar in a CoordinatorLayout root.
 */
public final class VCardViewerFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MyRecyclerView contactsList;
    @NonNull
    public final MaterialToolbar vcardToolbar;

    public VCardViewerFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MyRecyclerView contactsList,
            @NonNull MaterialToolbar vcardToolbar) {
        this.rootView = rootView;
        this.contactsList = contactsList;
        this.vcardToolbar = vcardToolbar;
    }

    /**
     * Declared to return View even though the field is a CoordinatorLayout. Code that needs the
     * CoordinatorLayout should read rootView directly instead of casting getRoot().
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
