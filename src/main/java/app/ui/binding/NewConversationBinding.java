/*
 * Gives the new-conversation screen typed access to its root and eleven child views. inflate
 * builds the layout with no parent and passes it to bind. bind looks up the children one after
 * another, and each lookup runs only when the one before it found its view. It then either builds
 * the binding from all of them or throws naming the first absent ID. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyEditText;
import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding for the new-conversation screen (activity_new_conversation): the address field with its
 * search, clear and confirm icons, the contact picker row, the suggested contacts, the contacts
 * list and its placeholders.
 */
public final class NewConversationBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MyRecyclerView contactsList;

    @NonNull
    public final MyEditText newConversationAddress;

    @NonNull
    public final ImageView newConversationConfirm;

    @NonNull
    public final MaterialToolbar newConversationToolbar;

    @NonNull
    public final MyTextView noContactsPlaceholder;

    @NonNull
    public final MyTextView noContactsPlaceholder2;

    @NonNull
    public final LinearLayout pickContact;

    @NonNull
    public final LinearLayout suggestionsHolder;

    @NonNull
    public final HorizontalScrollView suggestionsScrollview;

    @NonNull
    public final ImageView topToolbarClearIcon;

    @NonNull
    public final ImageView topToolbarSearchIcon;

    /**
     * The parameters come in the same order bind finds the views. Nothing here checks them, so
     * code that calls this directly must pass non-null views of the right roles itself.
     */
    public NewConversationBinding(@NonNull CoordinatorLayout rootView, @NonNull MyRecyclerView contactsList,
                                  @NonNull MyEditText newConversationAddress, @NonNull ImageView newConversationConfirm,
                                  @NonNull MaterialToolbar newConversationToolbar, @NonNull MyTextView noContactsPlaceholder,
                                  @NonNull MyTextView noContactsPlaceholder2, @NonNull LinearLayout pickContact,
                                  @NonNull LinearLayout suggestionsHolder, @NonNull HorizontalScrollView suggestionsScrollview,
                                  @NonNull ImageView topToolbarClearIcon, @NonNull ImageView topToolbarSearchIcon) {
        this.rootView = rootView;
        this.contactsList = contactsList;
        this.newConversationAddress = newConversationAddress;
        this.newConversationConfirm = newConversationConfirm;
        this.newConversationToolbar = newConversationToolbar;
        this.noContactsPlaceholder = noContactsPlaceholder;
        this.noContactsPlaceholder2 = noContactsPlaceholder2;
        this.pickContact = pickContact;
        this.suggestionsHolder = suggestionsHolder;
        this.suggestionsScrollview = suggestionsScrollview;
        this.topToolbarClearIcon = topToolbarClearIcon;
        this.topToolbarSearchIcon = topToolbarSearchIcon;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NewConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root's layout_ attributes are not resolved
        // against any parent, and the returned tree is detached. The caller attaches getRoot
        // itself.
        return bind(inflater.inflate(Layout.activity_new_conversation, null, false));
    }

    /**
     * Throws naming the first required view that is missing.
     */
    @NonNull
    public static NewConversationBinding bind(@NonNull View view) {
        // Trace: if contacts_list, new_conversation_address and new_conversation_confirm are found
        // but new_conversation_toolbar is not, the chain stops at that check. id still holds
        // new_conversation_toolbar, and the message names it.
        int id = ResourceIds.contacts_list;
        // findChildViewById returns null when no view under the root has the ID. That null is what
        // stops the chain of checks below.
        MyRecyclerView contactsList = ViewBindings.findChildViewById(view, id);
        if (contactsList != null) {
            id = ResourceIds.new_conversation_address;
            MyEditText address = ViewBindings.findChildViewById(view, id);
            if (address != null) {
                id = ResourceIds.new_conversation_confirm;
                ImageView confirm = ViewBindings.findChildViewById(view, id);
                if (confirm != null) {
                    id = ResourceIds.new_conversation_toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = ResourceIds.no_contacts_placeholder;
                        MyTextView placeholder = ViewBindings.findChildViewById(view, id);
                        if (placeholder != null) {
                            id = ResourceIds.no_contacts_placeholder_2;
                            MyTextView placeholder2 = ViewBindings.findChildViewById(view, id);
                            if (placeholder2 != null) {
                                id = ResourceIds.pick_contact;
                                LinearLayout pickContact = ViewBindings.findChildViewById(view, id);
                                if (pickContact != null) {
                                    id = ResourceIds.suggestions_holder;
                                    LinearLayout suggestionsHolder = ViewBindings.findChildViewById(view, id);
                                    if (suggestionsHolder != null) {
                                        id = ResourceIds.suggestions_scrollview;
                                        HorizontalScrollView suggestionsScrollview = ViewBindings.findChildViewById(view, id);
                                        if (suggestionsScrollview != null) {
                                            id = ResourceIds.top_toolbar_clear_icon;
                                            ImageView clearIcon = ViewBindings.findChildViewById(view, id);
                                            if (clearIcon != null) {
                                                id = ResourceIds.top_toolbar_search_icon;
                                                ImageView searchIcon = ViewBindings.findChildViewById(view, id);
                                                if (searchIcon != null) {
                                                    // A binding is made only here, once all eleven
                                                    // children were found. The cast of the root is
                                                    // unchecked, so a root of another type throws
                                                    // ClassCastException rather than the missing-view
                                                    // error.
                                                    return new NewConversationBinding((CoordinatorLayout) view, contactsList, address,
                                                            confirm, toolbar, placeholder, placeholder2, pickContact, suggestionsHolder,
                                                            suggestionsScrollview, clearIcon, searchIcon);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup, because every successful path returns above.
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
