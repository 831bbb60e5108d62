/*
 * Wraps the contacts tab: inflate creates the layout and delegates to bind. bind finds the five
 * required children under the root and builds the object, or throws naming the first absent one.
 * Lookups run in the same order as the constructor's parameters: letter scroller, its thumb, list,
 * toolbar, empty-list text. The root is typed as RelativeLayout and exposed through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding for the contacts tab (fragment_contact): toolbar, list with its letter scroller and
 * thumb, and the no-contacts text.
 */
public final class FragmentContactsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FastScrollerView contactsLetterFastscroller;

    @NonNull
    public final FastScrollerThumbView contactsLetterFastscrollerThumb;

    @NonNull
    public final MyRecyclerView contactsList;

    @NonNull
    public final MaterialToolbar toolBarContact;

    @NonNull
    public final MyTextView tvNoItems;

    public FragmentContactsBinding(@NonNull RelativeLayout rootView, @NonNull FastScrollerView contactsLetterFastscroller,
                                   @NonNull FastScrollerThumbView contactsLetterFastscrollerThumb, @NonNull MyRecyclerView contactsList,
                                   @NonNull MaterialToolbar toolBarContact, @NonNull MyTextView tvNoItems) {
        this.rootView = rootView;
        this.contactsLetterFastscroller = contactsLetterFastscroller;
        this.contactsLetterFastscrollerThumb = contactsLetterFastscrollerThumb;
        this.contactsList = contactsList;
        this.toolBarContact = toolBarContact;
        this.tvNoItems = tvNoItems;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from the parent, while attaching is left to the step below.
        View view = inflater.inflate(Layout.fragment_contact, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. bind runs only after the view has been added.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws naming the first required view that is missing.
     */
    @NonNull
    public static FragmentContactsBinding bind(@NonNull View view) {
        int id = ResourceIds.contacts_letter_fastscroller;
        // Each step reassigns id before searching, so id always holds the view being looked for.
        // For example, if the thumb is absent, the final throw names
        // contacts_letter_fastscroller_thumb.
        FastScrollerView fastScroller = ViewBindings.findChildViewById(view, id);
        if (fastScroller != null) {
            id = ResourceIds.contacts_letter_fastscroller_thumb;
            FastScrollerThumbView thumb = ViewBindings.findChildViewById(view, id);
            if (thumb != null) {
                id = ResourceIds.contacts_list;
                MyRecyclerView list = ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = ResourceIds.tool_bar_contact;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = ResourceIds.tv_no_items;
                        MyTextView noItems = ViewBindings.findChildViewById(view, id);
                        if (noItems != null) {
                            // Casts the root: a layout whose root is not a RelativeLayout fails
                            // with ClassCastException even when all five children exist.
                            return new FragmentContactsBinding((RelativeLayout) view, fastScroller, thumb, list, toolbar, noItems);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
