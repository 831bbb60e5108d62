/*
 * Binds the conversation list screen, a CoordinatorLayout holding eight plain views and two
 * included sub-layouts whose own bindings are kept as fields. bind walks a fixed chain of ten
 * lookups. For each include it first finds the container view, then hands it to that layout's
 * bind. The object is built only when every step succeeds; a failed lookup ends in one exception
 * naming the id last tried.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import app.resources2.ResourceIds;

/**
 * Binding for fragment_conversation: the conversation list with its toolbar, cards, placeholders
 * and the new-conversation button.
 */
public final class FragmentConversationBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton conversationsFab;

    @NonNull
    public final RecyclerViewFastScroller conversationsFastscroller;

    @NonNull
    public final MyRecyclerView conversationsList;

    @NonNull
    public final LinearProgressIndicator conversationsProgressBar;

    /**
     * Not a view but the binding of the included passcode card, built by
     * LayoutPasscodeLockBinding.bind from the container found under layout_passcode_lock.
     */
    @NonNull
    public final LayoutPasscodeLockBinding layoutPasscodeLock;

    /**
     * Binding of the included payment layout, created by LayoutPaymentHomeBinding.bind from the
     * view found under layout_payment.
     */
    @NonNull
    public final LayoutPaymentHomeBinding layoutPayment;

    @NonNull
    public final MyTextView noConversationsPlaceholder;

    @NonNull
    public final MyTextView noConversationsPlaceholder2;

    @NonNull
    public final MyTextView noConversationsPlaceholder3;

    @NonNull
    public final MaterialToolbar toolBarMessage;

    /**
     * Positional parameters. The three placeholder texts share one type, so swapping them compiles
     * and shows the wrong text in each slot.
     */
    public FragmentConversationBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton conversationsFab,
            @NonNull RecyclerViewFastScroller conversationsFastscroller, @NonNull MyRecyclerView conversationsList,
            @NonNull LinearProgressIndicator conversationsProgressBar, @NonNull LayoutPasscodeLockBinding layoutPasscodeLock,
            @NonNull LayoutPaymentHomeBinding layoutPayment, @NonNull MyTextView noConversationsPlaceholder,
            @NonNull MyTextView noConversationsPlaceholder2, @NonNull MyTextView noConversationsPlaceholder3,
            @NonNull MaterialToolbar toolBarMessage) {
        this.rootView = rootView;
        this.conversationsFab = conversationsFab;
        this.conversationsFastscroller = conversationsFastscroller;
        this.conversationsList = conversationsList;
        this.conversationsProgressBar = conversationsProgressBar;
        this.layoutPasscodeLock = layoutPasscodeLock;
        this.layoutPayment = layoutPayment;
        this.noConversationsPlaceholder = noConversationsPlaceholder;
        this.noConversationsPlaceholder2 = noConversationsPlaceholder2;
        this.noConversationsPlaceholder3 = noConversationsPlaceholder3;
        this.toolBarMessage = toolBarMessage;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Throws naming the first required view that is missing.
     */
    @NonNull
    public static FragmentConversationBinding bind(@NonNull View view) {
        // Lookups run in the constructor's parameter order, fab through toolbar. Each one sets id
        // before searching, so the final throw names the first absent view.
        int id = ResourceIds.conversations_fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
        if (fab != null) {
            id = ResourceIds.conversations_fastscroller;
            RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(view, id);
            if (fastScroller != null) {
                id = ResourceIds.conversations_list;
                MyRecyclerView list = ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = ResourceIds.conversations_progress_bar;
                    LinearProgressIndicator progress = ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        id = ResourceIds.layout_passcode_lock;
                        View passcode = ViewBindings.findChildViewById(view, id);
                        if (passcode != null) {
                            // The passcode binding is created as soon as its container is found,
                            // before the payment view is searched. If
                            // LayoutPasscodeLockBinding.bind throws, its own message propagates
                            // instead of the one at the end of this method. That message names the
                            // child missing inside the card, such as tv_maybe_later.
                            LayoutPasscodeLockBinding passcodeBinding = LayoutPasscodeLockBinding.bind(passcode);
                            id = ResourceIds.layout_payment;
                            View payment = ViewBindings.findChildViewById(view, id);
                            if (payment != null) {
                                // LayoutPaymentHomeBinding.bind gets the found container, and
                                // nothing here catches what it throws. The sub-bindings made so
                                // far are simply dropped if a later lookup fails.
                                LayoutPaymentHomeBinding paymentBinding = LayoutPaymentHomeBinding.bind(payment);
                                id = ResourceIds.no_conversations_placeholder;
                                MyTextView placeholder = ViewBindings.findChildViewById(view, id);
                                if (placeholder != null) {
                                    id = ResourceIds.no_conversations_placeholder_2;
                                    MyTextView placeholder2 = ViewBindings.findChildViewById(view, id);
                                    if (placeholder2 != null) {
                                        id = ResourceIds.no_conversations_placeholder_3;
                                        MyTextView placeholder3 = ViewBindings.findChildViewById(view, id);
                                        if (placeholder3 != null) {
                                            id = ResourceIds.tool_bar_message;
                                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                // The root is cast to CoordinatorLayout only after
                                                // all ten lookups pass; a different root type throws
                                                // ClassCastException at this point.
                                                return new FragmentConversationBinding((CoordinatorLayout) view, fab, fastScroller, list,
                                                        progress, passcodeBinding, paymentBinding, placeholder, placeholder2,
                                                        placeholder3, toolbar);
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
        // Reached from whichever check failed first. For example, if the second placeholder is
        // absent, id holds no_conversations_placeholder_2 and the toolbar has not been searched
        // yet.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
